package com.ralretra.weathersunnypro.ui.shop

import ui.popup.BasePopupActivity

/** The shop screen. Its content and purchases come with the shop issue. */
class ShopActivity : BasePopupActivity()
