/*
 * Walks the app like a user under Robolectric. It starts the local store server, launches
 * AnimationActivity, follows each started activity through getting started to the main screen,
 * then clicks every button in the screens container after the first. show lets the looper run,
 * prints the screen's texts and writes a numbered PNG of the window, so the files sort in the
 * order the screens were reached. next waits for the current activity to start another and builds
 * that one from its intent, which is how the tour moves from screen to screen.
 */
package app.dejacinth.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import app.dejacinth.android.ui.activities.AnimationActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's manual run (README), not a test: starts the stand-in store server and the launcher under
 * Robolectric, goes on as a user would to the main screen, prints the texts each screen shows and
 * saves a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppTour {
    private var shot = 0

    private fun show(name: String, activity: Activity) {
        var rounds = 0
        // The condition ignores the screen and only counts, so the looper runs about a hundred
        // rounds. With waitFor's 10 ms sleeps that is at least a second, giving loading and
        // drawing time before the capture.
        waitFor { ++rounds > 100 }
        val view = activity.window.decorView
        println("== $name\n" + texts(view).joinToString("\n"))
        // This needs the window laid out; a zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens").mkdirs()
        // shot counts up across calls, so the third screen, "home", is saved as 3-home.png.
        File("target/screens/${++shot}-$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun next(activity: Activity): Activity {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent: Intent = shadowOf(activity).nextStartedActivity
        // The class comes from the intent's component, so the intent must name one. setup takes
        // the activity through create, start and resume.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun tour() {
        val server = startStore()
        val splash = Robolectric.buildActivity(AnimationActivity::class.java).setup().get()
        show("splash", splash)
        val gettingStarted = next(splash)
        show("getting-started", gettingStarted)
        // Continue on getting started is the click that starts the main screen.
        gettingStarted.findViewById<android.view.View>(R.id.btnContinue)!!.performClick()
        val main = next(gettingStarted)
        show("home", main)
        val screens = main.findViewById<android.view.ViewGroup>(R.id.screens)!!
        // The loop starts at 1, so the first child is never clicked. Every later child must be a
        // Button, or the cast fails.
        for (index in 1 until screens.childCount) {
            val button = screens.getChildAt(index) as android.widget.Button
            button.performClick()
            // The file name comes from the button text: "My Orders" becomes "my-orders".
            show(button.text.toString().lowercase().replace(' ', '-'), main)
        }
        server.stop()
    }
}
