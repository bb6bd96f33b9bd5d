/*
 * Maps numeric status codes to short readable messages in either Chinese or English. The public
 * GetErrInfo picks a table from the language tag and hands off to one of two private switch
 * methods, both keyed by the same private int constants. Because the constants are private,
 * callers pass raw numbers such as 208 rather than names. The class keeps no state beyond those
 * constants, so a fresh instance for each lookup, as IM creates one, behaves the same as a shared
 * instance.
 */
package com.garneno.common.asim;

/**
 * Adding a code means adding a constant here and a case in both GetErrInfo_Eng and GetErrInfo_Chs.
 * A code missing from either switch quietly returns that table's default text instead of failing.
 */
public class ErrCode 
{
     //Err code
    private static final int ERR_CONNCET_CLOSE=1;
    private static final int ERR_OPEN_DATABASE=2;
    private static final int ERR_CMD_CANCELED=3;
    private static final int FILE_IO_ERR=4;
    private static final int ERR_SERVER_EMPTY=9;
    /**
     * Numbering jumps from 9 to 200 and leaves gaps later on. A gap value such as 202, or 211
     * through 214, has no constant and reaches the default branch: GetErrInfo(202, "ENG") returns
     * "Don't know error".
     */
    private static final int  ERR_SYNTAX=200;
    private static final int ERR_INVALID_PARAM=201;
    private static final int ERR_INVALID_MSGID=203;
    private static final int	ERR_DOUBLE_REQUEST=204;
    private static final int ERR_INVALID_USER=205;
    private static final int ERR_DOMAIN_MISS=206;
    private static final int ERR_INVALID_MSG=207;
    private static final int ERR_INVALID_PSW=208;

    private static final int ERR_INVALID_USERNAME=209;
    private static final int ERR_USERLIST_FULL=210;
    private static final int ERR_USER_LOGINED=215;
    private static final int ERR_USER_ONLIST=216;
    private static final int ERR_USER_OFFLINE=217;
    private static final int ERR_ALREADY_INMODE=218;
    private static final int ERR_USER_INOPPOSITE=219;
    private static final int ERR_INVALID_CMD=220;
    private static final int ERR_INVALID_SESSIONID=221;
    private static final int ERR_CMD_NOTEXIST=222;
    private static final int ERR_FAILED_SB=280;
    private static final int ERR_FAILED_TRANTOSB=281;
    private static final int ERR_MISS_REQUIRED=300;
    private static final int ERR_NOLOGINED=302;
    private static final int ERR_NOLICENSE=303;
    private static final int ERR_USER_ONLINED  =304;
    
    /**
     * Values are grouped by hundreds (300s, 400s, 500s, 600s, 700s, 900s), but the grouping is
     * only numeric. Both lookups match exact values and never treat a range specially.
     */
    private static final int ERR_OLD_PASSWORD=400;
    private static final int ERR_FAR_SERVER_DOWN =401;
    private static final int ERR_FAR_SERVER_NOTSUPPORT  =402;
    private static final int ERR_INVALID_RECEIVER=403;
    private static final int ERR_FILE_NOTFOUND=404;

    private static final int ERR_INVALID_JOINVALIDATEMAC=405;
    private static final int ERR_SERVER_NOT_SUPPORT=407;
    private static final int ERR_SERVER_INTERNAL=500;
    private static final int ERR_SERVER_DATABASE	 =501;
    private static final int ERR_FILE_OPERATOR=510;
    private static final int ERR_MEMORY_ALLOC=520;
    private static final int ERR_CHL_VALUE_WRONG=540;
    private static final int ERR_SERVER_BUSY =600;
    private static final int ERR_SERVER_UNAVALIABLE =601;
    private static final int ERR_PEERSERVER_DOWNED=602;
    private static final int ERR_DATABASE_CONNECTION=603;
    private static final int ERR_SERVER_DOWNING=604;
    private static final int ERR_CREATE_CONNECTION=707;
    private static final int ERR_WRITE_BLOCKING=711;
    private static final int ERR_SESSION_OVERLOADED=712;
    private static final int ERR_MANY_ACTIVEUSER=713;
    private static final int ERR_MANY_SESSION=714;
    private static final int ERR_NOT_EXPECTED=715;
    private static final int ERR_BAD_FRIENDFILE	=717;
    private static final int ERR_AUTHER_FAILED 	=911;
    private static final int ERR_ACCESS_DENIED  =912;
    private static final int ERR_NOTALLOWED_OFFLINE	=913;
    private static final int ERR_NOTACCEPT_NEWUSER=920;
    private static final int ERR_PASSPORT_NOVERIFIED=924;

    /**
     * Returns the Chinese text when strLanguage equals "CHS" ignoring case, and the English text
     * for any other tag. It never returns null, because every path ends in a string literal. A
     * null strLanguage throws NullPointerException from equalsIgnoreCase before any lookup
     * happens.
     */
    public String GetErrInfo(int nErrCode,String strLanguage)
    {
        String strErrInfo;

        // The comparison ignores case, so "chs", "Chs" and "CHS" all pick the Chinese table, while
        // "zh" or "CN" fall through to English. For example, GetErrInfo(208, "chs") takes this
        // branch and returns "密码错误", while GetErrInfo(208, "ENG") returns "Invalid Password".
        if(strLanguage.equalsIgnoreCase("CHS")==true)
        		strErrInfo=this.GetErrInfo_Chs(nErrCode);
        else
        		strErrInfo=this.GetErrInfo_Eng(nErrCode);
        return  strErrInfo;
    }
    /**
     * The English lookup is a single switch that assigns strErrInfo in every case and in default.
     * The variable is therefore always assigned before the return, and the method never yields
     * null.
     */
    private String GetErrInfo_Eng(int nErrCode)
    {
        String strErrInfo;
        // Each case ends with break. Removing one would let control fall into the next case and
        // overwrite the text: code 1 would then end up with "Open local database false".
        switch(nErrCode){
    	case ERR_CONNCET_CLOSE:
    		strErrInfo="Connect Closed";
    	    break;
    	case ERR_OPEN_DATABASE:
    		strErrInfo="Open local database false";
    		break;
    	case ERR_CMD_CANCELED:
    		strErrInfo="Command canceled";
    		break;
    	case ERR_SERVER_EMPTY:
    		strErrInfo="Server is Empty";
    		break;
        case ERR_SYNTAX:
             strErrInfo="Syntax error";
             break;
        case ERR_INVALID_PARAM:
        		strErrInfo="Invalid parameter";
            	break;
        case ERR_INVALID_MSGID:
        		strErrInfo="Invalid MsgID";
        		break;
        case ERR_DOUBLE_REQUEST:
        		strErrInfo="Double Request";
        		break;
        case ERR_INVALID_USER:
        		strErrInfo="Invalid user";
        		break;
        case ERR_DOMAIN_MISS:
        		strErrInfo="Domain name missing";
        		break;
        case ERR_INVALID_MSG:
        		strErrInfo="Invalid Msg";
        		break;
        case ERR_INVALID_PSW:
        		strErrInfo="Invalid Password";
        		break;

        case ERR_INVALID_USERNAME:
        		strErrInfo="Invalid user name";
        		break;
        case ERR_USERLIST_FULL:
        		strErrInfo="User list full";
        		break;
        case ERR_USER_LOGINED:
        		strErrInfo="User already there";
        		break;
        case ERR_USER_ONLIST:
        		strErrInfo="User already on list";
        		break;
        case ERR_USER_OFFLINE:
        		strErrInfo="User not online";
        		break;
        case ERR_ALREADY_INMODE:
        		strErrInfo="Already in mode";
        		break;
        case ERR_USER_INOPPOSITE:
        		strErrInfo="User is in the opposite list";
        		break;
        case ERR_INVALID_CMD:
        		strErrInfo="Invalid Command";
        		break;
        case ERR_INVALID_SESSIONID:
        		strErrInfo="Invalid Meeting ID";
        		break;
        case ERR_CMD_NOTEXIST:
        		strErrInfo="Command doesn\ufffd\ufffdt exist";
        		break;

        case ERR_FAILED_SB:
        		strErrInfo="Switchboard server failed";
        		break;
        case ERR_FAILED_TRANTOSB:
        		strErrInfo="Transfer to switchboard server failed";
        		break;
        case ERR_MISS_REQUIRED:
        		strErrInfo="Required field missing";
        		break;
        case ERR_NOLOGINED:
        		strErrInfo="Not logged in";
        		break;
        case ERR_NOLICENSE:
        		strErrInfo="No License";
        		break;
        case ERR_USER_ONLINED:
        		strErrInfo="User already online";
        		break;
        case ERR_OLD_PASSWORD:
        		strErrInfo="Old password error";
            	break;

        case ERR_FAR_SERVER_DOWN:
        		strErrInfo="Far server is down";
            	break;
        case ERR_FAR_SERVER_NOTSUPPORT:
        		strErrInfo="Far server not support";
            	break;
        case ERR_INVALID_RECEIVER:
        		strErrInfo="Invalid receiver user";
            	break;
        case ERR_FILE_NOTFOUND:
        		strErrInfo="File Not found";
        		break;

        case ERR_INVALID_JOINVALIDATEMAC:
        		strErrInfo="Invalid JoinValidateMac";
            	break;
        case ERR_SERVER_NOT_SUPPORT:
        		strErrInfo="Server not support";
            	break;
        case ERR_SERVER_INTERNAL:
        		strErrInfo="Internal server error";
            	break;
        case ERR_SERVER_DATABASE:
        		strErrInfo="Database server error";
        		break;
        case ERR_FILE_OPERATOR:
        		strErrInfo="File operation failed";
        		break;
        case ERR_MEMORY_ALLOC:
        		strErrInfo="Memory allocation failed";
        		break;
        case ERR_CHL_VALUE_WRONG:
        		strErrInfo="Wrong CHL value sent to server";
        		break;
        case ERR_SERVER_BUSY:
        		strErrInfo="Server is busy";
            	break;
        case ERR_SERVER_UNAVALIABLE:
        		strErrInfo="Server is unavaliable";
            	break;
        case ERR_PEERSERVER_DOWNED:
        		strErrInfo="Peer nameserver is down";
        		break;
        case ERR_DATABASE_CONNECTION:
        		strErrInfo="Database connection failed";
        		break;
        case ERR_SERVER_DOWNING:
        		strErrInfo="Server is going down";
        		break;
        case ERR_CREATE_CONNECTION:
        		strErrInfo="Could not create connection";
        		break;

        // Case order does not change the result. Here 712 is listed before 711, and lookups match
        // on value alone.
        case ERR_SESSION_OVERLOADED:
            	strErrInfo="Session is overloaded";
            	break;
        case ERR_WRITE_BLOCKING:
            	strErrInfo="Write is blocking";
            break;
        case ERR_MANY_ACTIVEUSER:
    	        strErrInfo="Too many active users";
                break;
        case ERR_MANY_SESSION:
                strErrInfo="Too many sessions";
                break;
        case ERR_NOT_EXPECTED:
                strErrInfo="Not expected";
                break;

        case ERR_BAD_FRIENDFILE	:
                strErrInfo="Bad friend file";
                break;
        case ERR_AUTHER_FAILED:
            	strErrInfo="Authentication failed";
            	break;
        case ERR_ACCESS_DENIED:
            	strErrInfo="access denied";
            break;
        case ERR_NOTALLOWED_OFFLINE:
    	        strErrInfo="Not allowed when offline";
                break;
        case ERR_NOTACCEPT_NEWUSER:
                strErrInfo="Not accepting new users";
                break;
        case ERR_PASSPORT_NOVERIFIED:
                strErrInfo="Passport account not yet verified";
                break;
        // Catches every unlisted value, including 0, negative numbers and codes inside gaps, and
        // returns a fixed English fallback instead of throwing.
        default:
            	strErrInfo="Don't know error";
    }
    return strErrInfo;
  }
  /**
   * The Chinese lookup uses the same constants as GetErrInfo_Eng. The two switches must be kept in
   * step by hand, since nothing checks that a code present in one table is also present in the
   * other.
   */
  private String GetErrInfo_Chs(int nErrCode)
  {
     String strErrInfo;
     switch(nErrCode){
  	case ERR_CONNCET_CLOSE:
  		strErrInfo="连接失败";
  	    break;
  	case ERR_OPEN_DATABASE:
  		strErrInfo="不能打开本地数据库";
  		break;
  	case ERR_CMD_CANCELED:
  		strErrInfo="取消命令";
  		break;
  	case ERR_SERVER_EMPTY:
  		strErrInfo="服务不能为空";
  		break;
      case ERR_SYNTAX:
           strErrInfo="语法错误";
           break;
      case ERR_INVALID_PARAM:
            strErrInfo="参数无效";
          	break;
      case ERR_INVALID_MSGID:
            strErrInfo="消息号无效";
            break;
      case ERR_DOUBLE_REQUEST:
            strErrInfo="重复请求";
            break;
      case ERR_INVALID_USER:
            strErrInfo="用户名无效";
            break;
      case ERR_DOMAIN_MISS:
            strErrInfo="域名有误";
            break;
      case ERR_INVALID_MSG:
            strErrInfo="消息错误";
            break;
      case ERR_INVALID_PSW:
            strErrInfo="密码错误";
            break;

      // Codes 205 and 209 return identical Chinese text, so the Chinese message alone cannot tell
      // them apart. The English table returns different text for each.
      case ERR_INVALID_USERNAME:
            strErrInfo="用户名无效";
            break;
      case ERR_USERLIST_FULL:
            strErrInfo="用户表已满";
            break;
      case ERR_USER_LOGINED:
            strErrInfo="用户已登录";
            break;
      case ERR_USER_ONLIST:
            strErrInfo="用户已经在列表中";
            break;
      case ERR_USER_OFFLINE:
            strErrInfo="用户离线";
            break;
      case ERR_ALREADY_INMODE:
            strErrInfo="不能改变状态";
            break;
      case ERR_USER_INOPPOSITE:
            strErrInfo="用户在另一个列表中";
            break;
      case ERR_INVALID_CMD:
            strErrInfo="命令无效";
            break;
      case ERR_INVALID_SESSIONID:
            strErrInfo="连接串无效";
            break;
      case ERR_CMD_NOTEXIST:
            strErrInfo="无此命令";
            break;
      // The two switchboard codes, 280 and 281, return English text even from this table, so a CHS
      // caller gets mixed-language output for them.
      case ERR_FAILED_SB:
    		strErrInfo="Switchboard failed";
    		break;
      case ERR_FAILED_TRANTOSB:
    		strErrInfo="Transfer to switchboard failed";
    		break;
      case ERR_MISS_REQUIRED:
            strErrInfo="错误的请求";
            break;
      case ERR_NOLOGINED:
            strErrInfo="不能登录服务器";
            break;
      case ERR_NOLICENSE:
            strErrInfo="许可数不够";
            break;
      case ERR_USER_ONLINED:
            strErrInfo="用户已经在线";
            break;
      case ERR_OLD_PASSWORD:
            strErrInfo="旧密码错误";
           	break;
      case ERR_FAR_SERVER_DOWN:
            strErrInfo="远程服务器已经关闭";
           	break;
      case ERR_FAR_SERVER_NOTSUPPORT:
            strErrInfo="不支持远程服务器";
           	break;
      case ERR_INVALID_RECEIVER:
            strErrInfo="无效的接收用户";
           	break;
      case ERR_FILE_NOTFOUND:
            strErrInfo="文件没找到";
           	break;
      case ERR_INVALID_JOINVALIDATEMAC:
            strErrInfo="加入会议的验证无效";
           	break;
      case ERR_SERVER_NOT_SUPPORT:
            strErrInfo="服务器不支持";
           	break;

      case ERR_SERVER_INTERNAL:
            strErrInfo="服务器内部错误";
           	break;
      case ERR_SERVER_DATABASE:
            strErrInfo="服务器数据库错误";
           	break;
      case ERR_FILE_OPERATOR:
            strErrInfo="文件操作失败";
           	break;
      case ERR_MEMORY_ALLOC:
            strErrInfo="内存分配失败";
           	break;
      case ERR_CHL_VALUE_WRONG:
            strErrInfo="发送到服务器底层命令错误";
           	break;
      case ERR_SERVER_BUSY:
            strErrInfo="服务器忙";
      	    break;
      case ERR_SERVER_UNAVALIABLE:
            strErrInfo="服务器不可用";
      	    break;
      case ERR_PEERSERVER_DOWNED:
            strErrInfo="重定义服务器失败";
     	    break;
      case ERR_DATABASE_CONNECTION:
      	 	strErrInfo="数据库连接失败";
      	 	break;
      case ERR_SERVER_DOWNING:
            strErrInfo="服务器即将关闭";
      	    break;
      case ERR_CREATE_CONNECTION:
            strErrInfo="不能创建连接";
      	    break;

      case ERR_WRITE_BLOCKING:
             strErrInfo="写操作阻塞";
             break;
      case ERR_SESSION_OVERLOADED:
             strErrInfo="连接超出";
             break;
      case ERR_MANY_ACTIVEUSER:
     	     strErrInfo="使用用户过多";
             break;
      case ERR_MANY_SESSION:
             strErrInfo="连接数过多";
             break;
      case ERR_NOT_EXPECTED:
          strErrInfo="不可预知";
          break;

      case ERR_BAD_FRIENDFILE	:
          strErrInfo="错误友元文件";
          break;
      case ERR_AUTHER_FAILED 	:
          strErrInfo="认证失败";
          break;
      case ERR_ACCESS_DENIED  :
          strErrInfo="拒绝访问";
          break;
      case ERR_NOTALLOWED_OFFLINE	:
          strErrInfo="离线中止服务";
          break;
      case ERR_NOTACCEPT_NEWUSER:
          strErrInfo="不能接受新用户";
          break;
      case ERR_PASSPORT_NOVERIFIED:
          strErrInfo="通行证未证实";
          break;
      // This is the fallback for any code without a case here. Like the English default it returns
      // a fixed literal, so the result is never null.
      default:
    	  strErrInfo="未知错误";
      }
    return strErrInfo;
  }
}
