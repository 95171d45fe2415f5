/* Stand-in for OkHttp-utils' PostFormBuilder (com.zhy.http.okhttp): written from this app's callers. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Collects url, headers, text params and files for a POST. {@link #build()} makes the okhttp3
 * Request: multipart/form-data when at least one file was added, otherwise
 * application/x-www-form-urlencoded. Null keys and null values are skipped.
 */
public class PostFormBuilder {

    private String mUrl;
    private final Headers.Builder mHeaders = new Headers.Builder();
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final List<FileInput> mFiles = new ArrayList<>();

    public PostFormBuilder url(String url) {
        mUrl = url;
        return this;
    }

    /** Adds one header; a null name or value is ignored. */
    public PostFormBuilder addHeader(String name, String value) {
        if (name != null && value != null) {
            mHeaders.add(name, value);
        }
        return this;
    }

    /** Adds every entry of the map as a header (null map allowed). */
    public PostFormBuilder headers(Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                addHeader(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    /** Adds every entry of the map as a text param (null map allowed; null values skipped). */
    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                addParams(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public PostFormBuilder addParams(String key, String value) {
        if (key != null && value != null) {
            mParams.put(key, value);
        }
        return this;
    }

    /** Adds a file part; the request becomes multipart. A null file is ignored. */
    public PostFormBuilder addFile(String name, String filename, File file) {
        if (name != null && file != null) {
            mFiles.add(new FileInput(name, filename != null ? filename : file.getName(), file));
        }
        return this;
    }

    public RequestCall build() {
        if (mUrl == null || mUrl.trim().isEmpty()) {
            throw new IllegalArgumentException("url can not be null or empty");
        }
        Request request = new Request.Builder()
                .url(mUrl)
                .headers(mHeaders.build())
                .post(buildBody())
                .build();
        return new RequestCall(request);
    }

    private RequestBody buildBody() {
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : mParams.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            multipart.addFormDataPart(e.getKey(), e.getValue());
        }
        for (FileInput f : mFiles) {
            RequestBody fileBody = RequestBody.create(MediaType.parse(guessMimeType(f.filename)), f.file);
            multipart.addFormDataPart(f.name, f.filename, fileBody);
        }
        return multipart.build();
    }

    private static String guessMimeType(String filename) {
        String type = null;
        try {
            type = URLConnection.guessContentTypeFromName(filename);
        } catch (RuntimeException ignored) {
            // unusual characters in the name: fall back below
        }
        return type != null ? type : "application/octet-stream";
    }

    private static final class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
