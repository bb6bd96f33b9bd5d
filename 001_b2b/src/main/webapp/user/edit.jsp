<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>资质信息</title></head>
<body>
<h1>资质信息</h1>
<c:if test="${not empty prompt}"><p>${prompt} <a href="/user/user_edit.htm">返回</a></p></c:if>
<c:if test="${not empty custLicense}">
<form method="post" action="/user/licenseEditFrom.htm">
<input type="hidden" name="custId" value="${custLicense.custId}">
营业执照号 <input name="yyzzNo" value="${custLicense.yyzzNo}"> 图片 <input name="yyzzImg" id="yyzzImg" value="${custLicense.yyzzImg}"> <input type="file" onchange="upload(this, 'yyzzImg')"><br>
经营许可证号 <input name="jyxkNo" value="${custLicense.jyxkNo}"> 图片 <input name="jyxkImg" id="jyxkImg" value="${custLicense.jyxkImg}"> <input type="file" onchange="upload(this, 'jyxkImg')"><br>
GSP证书号 <input name="gspNo" value="${custLicense.gspNo}"> 图片 <input name="gspImg" id="gspImg" value="${custLicense.gspImg}"> <input type="file" onchange="upload(this, 'gspImg')"><br>
<button type="submit">保存</button>
</form>
</c:if>
<%@ include file="/cust/upload.jspf" %>
</body></html>
