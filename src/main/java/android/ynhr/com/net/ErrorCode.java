/*
 * Error codes with a readable description: negative values are client-side, 1 to 4 cover network,
 * size, session and offline states, and 100001 plus the 2000xx and 2001xx ranges come from the
 * server. An instance pairs errCode with description, filled from the code's own switch or from a
 * supplied string, and parseInt turns server text into a code with a fallback.
 */
package android.ynhr.com.net;

import android.util.Log;

/**
 * 返回错误码
 * 
 */
public class ErrorCode {
    //错误码返回
    public static final int EC_OK = 0;
    /**
     * Has no case in the one-argument constructor's switch, so it gets the default description
     * like any other unmatched code.
     */
    public static final int EC_UNKNOWN = -1;
    //客户端定义错误（自定义的都是负数）
    public static final int EC_CLIENT_INPUT_OVERSIZE = -2;
    public static final int EC_CLIENT_EMPTY_NAME_PASS = -3;
    public static final int EC_CLIENT_PARAMS = -4;
    public static final int EC_CLIENT_PICTURE_OVERSIZE = -5;

    //服务端定义错误（按照协议定义）
    public static final int EC_SERVER_NODATA = 200001;
    public static final int EC_SERVER_SAMEVERSION = 200002;
    public static final int EC_SERVER_ZEROLENGTH = 200003;
    public static final int EC_SERVER_NULL= 200004;

    public static final int EC_SERVER_WRONG_PASSWORD = 200101;
    public static final int EC_SERVER_NOPERMISION_LOGIN= 200102;
    public static final int EC_SERVER_NOCREDIT = 200103;
    public static final int EC_SERVER_NOPERMISION_OPERATION = 200104;
    public static final int EC_SERVER_SYSTEMWRONG = 200105;
    public static final int EC_SERVER_FAILTURE_REGISTER = 200106;
    public static final int EC_SERVER_PASSWORD_LENGTH = 200107;
    public static final int EC_SERVER_PASSWORD_CHECK = 200108;
    public static final int EC_SERVER_PASSWORD_MODIFY = 200109;
    public static final int EC_SERVER_PASSWORD_NULL = 200110;
    public static final int EC_SERVER_DATA_NULL = 200111;
    public static final int EC_SERVER_PARAMETER_NULL = 200112;
    public static final int EC_SERVER_USER_NOTEXIST = 200113;
    public static final int EC_SERVER_NET_EXCEPTION = 200114;
    public static final int EC_SERVER_DATA_OPERATION_FAILTURE = 200115;
    public static final int EC_SERVER_TIME_OUT = 200116;
    //服务端程序出错了
    public static final int EC_SERVER_PROGRAMS = 100001;

    //网络传输错误
    public static final int EC_SERVER_NETWORK= 1;    
    //返回数据过大
    public static final int EC_SERVER_RESPONSE_OVERSIZE = 2;
    //session失效
    public static final int EC_SERVER_INVALID_SESSION = 3;
    //网络不可用,飞行模式
    public static final int EC_SERVER_AIRPLANE_ON = 4;
    //错误码
    public int errCode = EC_OK;
    //描述
    public String description = "";
    private static final String TAG = "ErrorCode";
    /**
     * 构造函数
     */
    public ErrorCode() {
        
    }
    /**
     * 构造函数
     * @param ec 错误码
     */
    ErrorCode(int ec) {
        errCode = ec;
        // Only eleven codes have their own text; every other value, including EC_OK, EC_UNKNOWN,
        // EC_SERVER_ZEROLENGTH, EC_SERVER_NULL and all 2001xx codes, takes the default branch.
        switch (ec) {
        case EC_CLIENT_INPUT_OVERSIZE:
            description = "发送内容过大！";
            break;
        case EC_CLIENT_EMPTY_NAME_PASS:
            description = "用户名和密码不能为空！";
            break;
        case EC_CLIENT_PARAMS:
            description = "输入参数有误！";
            break;
        case EC_CLIENT_PICTURE_OVERSIZE:
            description = "上传图片过大！";
            break;
        case EC_SERVER_NODATA:
            description = "没有该数据！";
            break;
        case EC_SERVER_SAMEVERSION:
            description = "有数据，因为版本号相同不需要更新！";
            break;
        case EC_SERVER_PROGRAMS:
            description = "程序代码异常！";
            break;
        case EC_SERVER_NETWORK:
            description = "网络传输错误，请重试！";
            break;
        case EC_SERVER_RESPONSE_OVERSIZE:
            description = "返回数据过大！";
            break;
        case EC_SERVER_INVALID_SESSION:
            description = "连接已失效，请重新登录！";
            break;
        case EC_SERVER_AIRPLANE_ON:
            description = "网络不可用！";
            break;
        default:
            description = "未知错误！";
        }
    }
    /**
     * 构造函数
     * @param ec 错误码
     * @param d 描述
     */
    ErrorCode(int ec, String d) {
        // Stores the text as given, which lets codes the switch does not cover carry a specific
        // message.
        errCode = ec;
        description = d;
    }
    /**
     * 将字符串转成整数，失败时返回EC_SERVER_PROGRAMS
     * @param str 原字符串
     * @return 转成的整数
     */
    public static int parseInt(String str){
        // Starts as EC_SERVER_PROGRAMS, so "abc" or null returns 100001 instead of throwing.
        int result=EC_SERVER_PROGRAMS;
        try{
            // "42" returns 42; a server that sends "100001" yields the same value as a parse
            // failure, so the two cannot be told apart.
            result=Integer.parseInt(str);
        }catch(NumberFormatException e){
            Log.e(TAG,""+e.getMessage());
        }
        return result;
    }
    
}
