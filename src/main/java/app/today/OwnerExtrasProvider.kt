package app.today
