{"success":true,"ShowWeb":"0","Url":""}
