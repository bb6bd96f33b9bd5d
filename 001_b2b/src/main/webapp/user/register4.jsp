<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>会员注册</title></head>
<body>
<h1>注册成功，请等待管理员审核</h1>
<p>登录名：${userAgent.loginName}</p>
<p>单位名称：${custMain.custName}</p>
<p>所在地区：${area.name}</p>
<p>地址：${custContact.address} 电话：${custContact.tel} 联系人：${custContact.man} ${custContact.manMobile}</p>
<p>营业执照号：${custLicense.yyzzNo} 经营许可证号：${custLicense.jyxkNo} GSP证书号：${custLicense.gspNo}</p>
<p><a href="/user/login.htm">登录</a></p>
</body></html>
