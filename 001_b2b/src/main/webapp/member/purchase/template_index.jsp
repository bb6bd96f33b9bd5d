<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>我的模板</title></head>
<body>
<h1>我的模板</h1>
<p><a href="template.htm">模板列表</a> | <a href="add_template.htm">添加模板</a> | <a href="new_product.htm">新品采购</a></p>
</body></html>
