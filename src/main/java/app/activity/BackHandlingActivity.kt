/*
 * Back presses go to BackPressHandler first; default handling runs only if unconsumed.
 */
package app.activity

import androidx.appcompat.app.AppCompatActivity
import backpress.BackPressHandler

abstract class BackHandlingActivity : AppCompatActivity() {
    override fun onBackPressed() {
        if (!BackPressHandler.checkBackPress(this)) {
            super.onBackPressed()
        }
    }

}
