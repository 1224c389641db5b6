package app.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * An [ActivityContract] that allows caller to start new [android.app.Activity]
 *
 * Returns the [Intent] to be sent to
 * [android.content.Context.startActivity] or [android.app.Activity.startActivityForResult].
 */
class StartActivityContract : ActivityContract<Intent, ActivityResult>() {

    companion object {}

    /**
     * The caller builds the full intent, so it is passed through unchanged.
     */
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * The intent is null when the started activity set no result data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

}
