/*
 * Lists the server endpoints the app calls, each a public static String made by joining BASE with
 * a path of the form /index/<group>/<action>. Every constant but DPINFO is named after its action
 * in upper case; DPINFO points at /index/indexs/shopinfo, while SHOPINFO points at
 * /index/user/shopinfo. The fields are not final, so code can reassign one URL without affecting
 * the others. Several names differ by only a letter yet point at different actions, so choose a
 * constant by its path.
 */
package com.example.fox.net;

/**
 * BASE must stay above every field that uses it, because reading a static field by its simple name
 * in an initializer placed before its declaration does not compile. The labels above are not
 * unique: the password-change label marks both EDITPWDS and UPUSERPASSWORD, which are different
 * actions.
 */
public class HttpUrl {
    /**
     * Every URL below is built from BASE once, when this class first loads. Assigning a new BASE
     * later does not change them. BASE has no trailing slash because each path starts with "/".
     * These URLs do not use the base chosen in Cofig.url. The system property fox.api, when
     * set before this class loads, points BASE at another server (a local test server, say).
     */
    public static String BASE = System.getProperty("fox.api", "https://api.example");
    //登录
    public static String LOGIN = BASE + "/index/logs/login";
    //验证登录
    public static String ISLOGINS = BASE + "/index/logs/islogins";
    //第三方登录
    public static String BINDLOGIN = BASE + "/index/logs/bindlogin";
    //注册请求
    public static String REGISTER = BASE + "/index/logs/register";
    //退出
    public static String LOGOUT = BASE + "/index/user/logout";
    //获取短信
    public static String SEND = BASE + "/index/send/index";
    //忘记密码
    public static String FORGET = BASE + "/index/logs/forget";
    //修改密码
    public static String EDITPWDS = BASE + "/index/user/editpwds";
    //轮播图
    public static String CHARTLIST = BASE + "/index/indexs/chartlist";
    //首页商品
    public static String TYPEGOODSLIST = BASE + "/index/indexs/typegoodslist";
    //热搜列表
    public static String GETSEACH = BASE + "/index/indexs/getseach";
    //搜索商品
    public static String SEACHLIST = BASE + "/index/indexs/seachlist";
    //首页分类
    public static String CATELIST = BASE + "/index/cate/catelist";
    //编辑性别生日
    public static String EDITUSERSEX = BASE + "/index/user/editusersex";
    //获取会员信息
    public static String GETUSERINFO = BASE + "/index/user/getuserinfo";
    //修改头像
    public static String UPFILEIMG = BASE + "/index/user/upfileimg";
    //修改个人信息
    public static String UPUSERINFO = BASE + "/index/user/upuserinfo";
    //列表收货地址
    public static String ADDRELIST = BASE + "/index/user/addrelist";
    //添加收货地址
    public static String ADDREADD = BASE + "/index/user/addreadd";
    //修改收货地址
    public static String ADDREUP = BASE + "/index/user/addreup";
    //删除收货地址
    public static String ADDREDEL = BASE + "/index/user/addredel";
    //修改之前收货地址信息
    public static String ADDREINFO = BASE + "/index/user/addreinfo";
    //修改密码
    public static String UPUSERPASSWORD = BASE + "/index/user/upuserpassword";
    //加入购物车 立即购买
    public static String ACTONE = BASE + "/index/user/actone";
    //店铺信息
    public static String SHOPINFO = BASE + "/index/user/shopinfo";
    //店铺图片
    public static String UPSHOPIMG = BASE + "/index/user/upshopimg";
    //开店
    public static String ADDSHOP = BASE + "/index/user/addshop";
    //优惠券
    public static String MYCOUPON = BASE + "/index/user/mycoupon";
    //进卖推荐商品
    public static String TRENDSLIST = BASE + "/index/cate/trendslist";
    // 猜你喜欢商品
    public static String LIKEGOODS = BASE + "/index/indexs/likegoods";
    // 推荐店铺
    public static String LIKESHOP = BASE + "/index/indexs/likeshop";
    // 分类的商品
    public static String CATEGOODSLIST = BASE + "/index/cate/categoodslist";
    // 商品详情
    public static String GOODSINFO = BASE + "/index/cart/goodsinfo";
    //加入购物车
    public static String ADDCART = BASE + "/index/cart/addcart";
    //购物车
    public static String CARTLIST = BASE + "/index/cart/cartlist";
    //删除购物车
    public static String DELCART = BASE + "/index/cart/delcart";
    //增减购物车
    public static String ADDSUBCART = BASE + "/index/cart/addsubcart";
    //立即购买
    public static String BUY = BASE + "/index/buy/buy";
    // 提交订单
    public static String SUBORDER = BASE + "/index/buy/suborder";
    //订单列表
    public static String ORDERLIST = BASE + "/index/order/orderlist";
    //订单详情
    public static String ORDERINFO = BASE + "/index/order/orderinfo";
    //未支付的订单
    public static String UNORDER = BASE + "/index/order/unorder";
    //确认收货
    public static String SUCCORDER = BASE + "/index/order/succorder";
    //删除订单
    public static String DELORDER = BASE + "/index/order/delorder";
    //订单评论
    public static String EVALINFO = BASE + "/index/order/evalinfo";
    //添加评论
    public static String ADDEVAL = BASE + "/index/order/addeval";
    //评论列表
    public static String EVALLIST = BASE + "/index/order/evallist";
    //评论回复
    public static String ADDEVALTO = BASE + "/index/order/addevalto";
    //店铺详情
    public static String DPINFO = BASE + "/index/indexs/shopinfo";
    //店铺商品
    public static String SHOPGOODS = BASE + "/index/indexs/shopgoods";
    //店铺推荐商品
    public static String LIKEUSER = BASE + "/index/indexs/likeuser";
    //商品评论
    public static String EAVLLIST = BASE + "/index/cart/eavllist";
    // 商品列表搜索
    public static String CATESEACH = BASE + "/index/cate/cateseach";
    //搜索深度值
    public static String SEACHVALUE = BASE + "/index/cate/seachvalue";
    // 二级分类
    public static String SEACHALL = BASE + "/index/cate/seachall";
    //根据深度取当前项目分类
    public static String SEACHDESC = BASE + "/index/cate/seachdesc";
    //根据深度取当前项目分类同级分类
    public static String CARTGOODSDESC = BASE + "/index/cart/cartgoodsdesc";
    //取消购物车商品
    public static String SUBCART = BASE + "/index/cart/subcart";
    //进卖
    public static String MYUSERSGOODS = BASE + "/index/indexs/myusersgoods";
    //动态信息列表
    public static String TRENDSINFO = BASE + "/index/cate/trendsinfo";
    //添加动态评论或收藏
    public static String ADDCANCEL = BASE + "/index/cate/addcancel";
    //获取优惠券
    public static String COUPONLIST = BASE + "/index/indexs/couponlist";
    //获取立即购买优惠券列表
    public static String GETBUYCOUPON = BASE + "/index/buy/getbuycoupon";
    //领取优惠券或是积分兑换
    public static String ADDCOUPONUSER = BASE + "/index/indexs/addcouponuser";
    //上传图片地址返回一个url url
    public static String ONEIMGURL = BASE + "/index/indexs/oneimgurl";
    //支付
    public static String PAY = BASE + "/index/buy/pay";
    /**
     * The constants from here on have no labels; the group segment, such as logs, pubs, user,
     * anews, news, indexs, cons, consto or at, shows where each one sits on the server.
     */
    public static String TYPELIST = BASE + "/index/logs/typelist";
    public static String YSZC = BASE + "/index/logs/yszc";
    /**
     * The upfile actions are spread across groups: UPFILEHEADIMG and UPFILEIMGURL are under pubs,
     * while UPFILEIMG and UPFILEREALNAME are under user.
     */
    public static String UPFILEHEADIMG = BASE + "/index/pubs/upfileheadimg";
    public static String ADDUSERINFO = BASE + "/index/pubs/adduserinfo";
    public static String GETCATELIST = BASE + "/index/pubs/getcatelist";
    public static String GETPBREEDLIST = BASE + "/index/pubs/getpbreedlist";
    public static String UPFILEIMGURL = BASE + "/index/pubs/upfileimgurl";
    public static String ADDTRUEPETS = BASE + "/index/pubs/addtruepets";
    public static String ADDFALSEPETS = BASE + "/index/pubs/addfalsepets";
    public static String RECOUSERLIST = BASE + "/index/pubs/recouserlist";
    /**
     * ADDUSERSFANS is under pubs, while its counterpart DELUSERSFANS on the next line is under
     * user, so the two paths differ in group as well as action.
     */
    public static String ADDUSERSFANS = BASE + "/index/pubs/addusersfans";
    public static String DELUSERSFANS = BASE + "/index/user/delusersfans";
    public static String GETMYFOLLOWLIST = BASE + "/index/user/getmyfollowlist";
    public static String GETMYFANSLIST = BASE + "/index/user/getmyfanslist";
    public static String GETMYFRIENDSLIST = BASE + "/index/user/getmyfriendslist";
    public static String GETUSERPBREED = BASE + "/index/user/getuserpbreed";
    public static String DELUSERSPBREED = BASE + "/index/user/deluserspbreed";
    public static String MYUSERSPBREEDINFOLIST = BASE + "/index/user/myuserspbreedinfolist";
    public static String GETUSERSVISITLIST = BASE + "/index/user/getusersvisitlist";
    /**
     * This action is spelled vistit, while GETUSERSVISITLIST above spells visit; both strings keep
     * their spelling exactly as written.
     */
    public static String DELUSERSVISTITLIST = BASE + "/index/user/delusersvistitlist";
    public static String MYUSERSCOLL = BASE + "/index/user/myuserscoll";
    public static String UPFILEREALNAME = BASE + "/index/user/upfilerealname";
    public static String ADDUSERSREALNAME = BASE + "/index/user/addusersrealname";
    public static String ABOUTINFO = BASE + "/index/user/aboutinfo";
    public static String GETCONFIGTEXT = BASE + "/index/user/getconfigtext";
    public static String GETZCXY = BASE + "/index/logs/getzcxy";
    public static String GETMYUSERSCONFIG = BASE + "/index/user/getmyusersconfig";
    public static String EDITMYUSERSCONFIG = BASE + "/index/user/editmyusersconfig";
    /**
     * GETUSERBIND, BINDWX and BINDMOBILE are under user, while BINDLOGIN near the top is under
     * logs.
     */
    public static String GETUSERBIND = BASE + "/index/user/getuserbind";
    public static String BINDWX = BASE + "/index/user/bindwx";
    public static String BINDMOBILE = BASE + "/index/user/bindmobile";
    /**
     * GETUSERSINFO differs by one letter from GETUSERINFO above and points at a different action,
     * getusersinfo rather than getuserinfo.
     */
    public static String GETUSERSINFO = BASE + "/index/user/getusersinfo";
    // 朋友圈背景图片修改
    public static String UPFIELBACKIMG = BASE + "/index/user/upfielbackimg";
    public static String GETUSERSDATA = BASE + "/index/user/getusersdata";
    public static String DELUSERSFRIENDSTO = BASE + "/index/user/delusersfriendsto";
    /**
     * USERSABLUMLIST, ADDUSERSABLUMSS and DELUSERSABLUM share the ablum spelling in both their
     * names and their paths.
     */
    public static String USERSABLUMLIST = BASE + "/index/anews/usersablumlist";
    public static String ADDUSERSABLUMSS = BASE + "/index/anews/addusersablumss";
    public static String DELUSERSABLUM = BASE + "/index/anews/delusersablum";
    /**
     * USERSTRENDSLIST is under anews; TRENDSLIST near the top is a separate action under cate.
     */
    public static String USERSTRENDSLIST = BASE + "/index/anews/userstrendslist";
    public static String EDITUSERSDATA = BASE + "/index/user/editusersdata";
    public static String GETPBREEDLIKE = BASE + "/index/user/getpbreedlike";
    public static String ADDUSERSPBREED = BASE + "/index/user/adduserspbreed";
    /**
     * The name drops the E of USERS, and the path matches it as getusrspbreedinfo.
     */
    public static String GETUSRSPBREEDINFO = BASE + "/index/user/getusrspbreedinfo";
    public static String EDITUSERSPBREED = BASE + "/index/user/edituserspbreed";
    /**
     * GETMYUSERSPBREEDINFOS ends in S and is a different action from GETUSRSPBREEDINFO two lines
     * up and from EDITUSERSPBREEDINFO on the next line.
     */
    public static String GETMYUSERSPBREEDINFOS = BASE + "/index/user/getmyuserspbreedinfos";
    public static String EDITUSERSPBREEDINFO = BASE + "/index/user/edituserspbreedinfo";
    public static String DELUSERSPBREEDPLAY = BASE + "/index/user/deluserspbreedplay";
    public static String ADDUSERSPBREEDPLAY = BASE + "/index/user/adduserspbreedplay";
    public static String ADDUSERSFRIENDS = BASE + "/index/user/addusersfriends";
    /**
     * RECOANDFOLLOW is under indexs and is separate from RECOUSERLIST under pubs.
     */
    public static String RECOANDFOLLOW = BASE + "/index/indexs/recoandfollow";
    /**
     * ADDTRENDS, ADDTRENDSINFO, ADDTRENDSIMGS, ADDTRENDSVIDEO and ADDTRENDSFILEVIDEO are five
     * distinct actions, all under anews.
     */
    public static String ADDTRENDS = BASE + "/index/anews/addtrends";
    //朋友圈发朋友圈的
    public static String ADDTRENDSINFO = BASE + "/index/anews/addtrendsinfo";
    /**
     * The news group begins here; SUCCUSERSFRIENDS in the middle of it is under user, not news.
     */
    public static String NOTICELIST = BASE + "/index/news/noticelist";
    public static String NOTICEINFO = BASE + "/index/news/noticeinfo";
    public static String MAILLIST = BASE + "/index/news/maillist";
    public static String MAILSEACH = BASE + "/index/news/mailseach";
    public static String MAILINFO = BASE + "/index/news/mailinfo";
    public static String MAILUSERINFO = BASE + "/index/news/mailuserinfo";
    public static String SUCCUSERSFRIENDS = BASE + "/index/user/succusersfriends";
    public static String USERSCOMMENT = BASE + "/index/news/userscomment";
    public static String USERSTOCONS = BASE + "/index/news/userstocons";
    public static String USERSONCONS = BASE + "/index/news/usersoncons";
    public static String TRENDSTUSER = BASE + "/index/news/trendstuser";
    //评论或点赞
    public static String ADDUSERSCONS = BASE + "/index/indexs/adduserscons";
    //发送动态
    public static String ADDTRENDSIMGS = BASE + "/index/anews/addtrendsimgs";
    //添加主人视频
    public static String ADDTRENDSVIDEO = BASE + "/index/anews/addtrendsvideo";
    //有视频文件
    public static String ADDTRENDSFILEVIDEO = BASE + "/index/anews/addtrendsfilevideo";
    /**
     * DELUSERSTRENDS is under user, while ADDTRENDS and the other add actions above are under
     * anews.
     */
    public static String DELUSERSTRENDS = BASE + "/index/user/deluserstrends";
    /**
     * DAYONELOGIN is under indexs, apart from the logs group that holds LOGIN and ISLOGINS.
     */
    public static String DAYONELOGIN = BASE + "/index/indexs/dayonelogin";
    /**
     * These four gift actions are under user; GIVEGIFT further down is under indexs, and
     * MYUSERSGIFTLIST is again under user.
     */
    public static String GETUSERSGIFT = BASE + "/index/user/getusersgift";
    public static String ADDUSERSGIFT = BASE + "/index/user/addusersgift";
    public static String EDITISGIFT = BASE + "/index/user/editisgift";
    public static String MYUSERSTYPEGIFT = BASE + "/index/user/myuserstypegift";
    public static String NEARBYANDRECO = BASE + "/index/indexs/nearbyandreco";
    public static String SCREENLIST = BASE + "/index/indexs/screenlist";
    //附近动态
    public static String NEARBYTRENDS = BASE + "/index/indexs/nearbytrends";
    /**
     * REPORTLIST is the only path with a capitalised group, /index/Cons/, while the lines below
     * use lowercase cons; the case is part of the string and nothing here normalises it.
     */
    public static String REPORTLIST = BASE + "/index/Cons/reportlist";
    public static String BOOKTHINGLIST = BASE + "/index/cons/bookthinglist";
    public static String ADDBOOKING = BASE + "/index/cons/addbooking";
    public static String EDITBOOKTHING = BASE + "/index/cons/editbookthing";
    public static String DELBOOKTHING = BASE + "/index/cons/delbookthing";
    public static String BOOKNOTIMGLIST = BASE + "/index/cons/booknotimglist";
    public static String ADDBOOKNOTE = BASE + "/index/cons/addbooknote";
    public static String BOOKNOTELIST = BASE + "/index/cons/booknotelist";
    public static String DELBOOKNOTE = BASE + "/index/cons/delbooknote";
    /**
     * WEBINDEX sits among the cons actions in the file but is under indexs.
     */
    public static String WEBINDEX = BASE + "/index/indexs/webindex";
    /**
     * WELFTRENDS through WELFINFO are five actions that share the cons group.
     */
    public static String WELFTRENDS = BASE + "/index/cons/welftrends";
    public static String WELFCHART = BASE + "/index/cons/welfchart";
    public static String WELFSCREEN = BASE + "/index/cons/welfscreen";
    public static String WELFLIST = BASE + "/index/cons/welflist";
    public static String WELFINFO = BASE + "/index/cons/welfinfo";
    /**
     * TRENDSINFOS, with the trailing S, is under indexs; TRENDSINFO above is a different action
     * under cate.
     */
    public static String TRENDSINFOS = BASE + "/index/indexs/trendsinfos";
    public static String TRENDSCONSLIST = BASE + "/index/indexs/trendsconslist";
    public static String GETCOMMENTLIST = BASE + "/index/indexs/getcommentlist";
    // 猫的评论
    public static String ADDCOMMENTCONS = BASE + "/index/indexs/addcommentcons";
    // 狗的评论
    public static String ADDCOMMENT = BASE + "/index/indexs/addcomment";
    /**
     * ADDUSERSCOLL is under indexs, while MYUSERSCOLL is under user.
     */
    public static String ADDUSERSCOLL = BASE + "/index/indexs/adduserscoll";
    /**
     * The next seven actions use the consto group, which is distinct from cons above.
     */
    public static String GETSTERMINAL = BASE + "/index/consto/getsterminal";
    public static String WALKLIST = BASE + "/index/consto/walklist";
    public static String WALKUSERLIST = BASE + "/index/consto/walkuserlist";
    public static String ADDSWALK = BASE + "/index/consto/addswalk";
    public static String WALKINFO = BASE + "/index/consto/walkinfo";
    public static String GETPETSCONS = BASE + "/index/consto/getpetscons";
    public static String UPPETSCONS = BASE + "/index/consto/uppetscons";
    // 上传会员定位经纬度
    public static String USERLNGLAT = BASE + "/index/indexs/userlnglat";
    // 举报
    public static String ADDREPORT = BASE + "/index/indexs/addreport";
    public static String MYUSERSGIFTLIST = BASE + "/index/user/myusersgiftlist";
    public static String GIVEGIFT = BASE + "/index/indexs/givegift";
    // 添加黑名单
    public static String ADDBLACKLIST = BASE + "/index/news/addblacklist";
    // 黑名单列表
    public static String BLACKLIST = BASE + "/index/news/blacklist";
    // 删除黑名单
    public static String DELBLACKLIST = BASE + "/index/news/delblacklist";
    //签到	sign
    public static String SIGN = BASE + "/index/at/sign";

}
