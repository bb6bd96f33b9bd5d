<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员注册</title></head>
<body>
<h1>会员注册 第三步：资质信息</h1>
<c:if test="${not empty errorMsg}"><p class="error">${errorMsg}</p></c:if>
<form method="post" action="/cust/reg3.htm">
<input type="hidden" name="user_serilize" value="${user_serilize}">
营业执照号 <input name="yyzzNo" value="${license.yyzzNo}"> 图片 <input name="yyzzImg" id="yyzzImg" value="${license.yyzzImg}"> <input type="file" onchange="upload(this, 'yyzzImg')"><br>
经营许可证号 <input name="jyxkNo" value="${license.jyxkNo}"> 图片 <input name="jyxkImg" id="jyxkImg" value="${license.jyxkImg}"> <input type="file" onchange="upload(this, 'jyxkImg')"><br>
GSP证书号 <input name="gspNo" value="${license.gspNo}"> 图片 <input name="gspImg" id="gspImg" value="${license.gspImg}"> <input type="file" onchange="upload(this, 'gspImg')"><br>
<button type="submit">提交注册</button>
</form>
<%@ include file="/cust/upload.jspf" %>
</body></html>
