<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>上传图片</title></head>
<body>
<h1>上传图片</h1>
<form method="post" action="/cust/upload.htm" enctype="multipart/form-data">
<input type="hidden" name="fileUploadType" value="test">
<input type="file" name="file">
<button type="submit">上传</button>
</form>
</body></html>
