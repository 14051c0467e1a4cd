package app.viewmodel

import android.app.Application
import paging.BaseViewModel

/** The verification screens' shared view model (activity scope): their requests end with it. */
class AuthViewModel(app: Application) : BaseViewModel(app)
