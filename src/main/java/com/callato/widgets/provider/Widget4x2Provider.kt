package com.callato.widgets.provider

/** The 4x2 home-screen clock (res/xml/widget_4x2_info.xml). */
class Widget4x2Provider : BaseWidgetProvider()
