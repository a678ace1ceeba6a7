package com.callato.widgets.provider

/** The 2x2 home-screen clock (res/xml/widget_2x2_info.xml). */
class Widget2x2Provider : BaseWidgetProvider()
