/* Plain stand-in for the WeChat open SDK's WXMediaMessage (com.tencent.mm.opensdk): the WeChat service is not rebuilt. */
package com.tencent.mm.opensdk.modelmsg;

/** A shared message: title, description, thumbnail bytes and the media object (e.g. a web page). */
public class WXMediaMessage {

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Content of a message. */
    public interface IMediaObject {

        /** Kind of media (WXWebpageObject: 5). */
        int type();
    }
}
