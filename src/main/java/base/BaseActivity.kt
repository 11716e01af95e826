package base

import androidx.appcompat.app.AppCompatActivity

/** The app's screens: AppCompat activities. */
open class BaseActivity : AppCompatActivity()
