package app.launch

import app.ui.BaseActivity

/** Page the settings menu opens with its view_20 entry; only its class is named by the code. */
class HomeHostActivity : BaseActivity()
