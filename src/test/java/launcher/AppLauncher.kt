package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.jalrotia.yjkjsp.BackendTest
import com.jalrotia.yjkjsp.TestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/**
 * "Starts the app" under Robolectric: launches the manifest's LAUNCHER activity (or -Dlaunch.activity),
 * lets the main looper run for -Dlaunch.idleMs, taps the view with the id name -Dlaunch.click on the first
 * screen (e.g. btn_accept of the privacy popup), follows startActivity() hops (-Dlaunch.follow, default 3),
 * prints the view tree and writes target/screenshots/launch-N-<Activity>.png. The device is online and the app
 * talks to the stand-in backend (stubs/backend), started here.
 * Not a *Test class, so `mvn test` skips it; run:  mvn -q test -Dtest=AppLauncher   (or ./run-app.sh)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : BackendTest() {

    @Test
    fun launch() {
        println("== stand-in backend at ${backend.baseUrl}")
        TestSupport.setOnline(true)
        ShadowEnvironment.addExternalDir("sdcard") // shared storage, as every phone has
        val context = RuntimeEnvironment.getApplication()
        // A name starting with "." is taken relative to the package. For example,
        // ".splash.ui.SplashActivity" becomes the package name followed by
        // ".splash.ui.SplashActivity".
        var intent: Intent = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(context, if (it.startsWith(".")) context.packageName + it else it) }
            ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no LAUNCHER activity in the manifest; pass -Dlaunch.activity=...")
        // Each screen idles this long after setup, and again after the click.
        val idle = Duration.ofMillis(System.getProperty("launch.idleMs", "3000").toLong())
        val follow = System.getProperty("launch.follow", "3").toInt()
        val out = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }

        // The range is inclusive, so follow = 3 shows up to four screens: the first plus three
        // hops.
        for (hop in 0..follow) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            println("== launching ${cls.name}")
            val controller = Robolectric.buildActivity(cls, intent).setup()
            shadowOf(Looper.getMainLooper()).idleFor(idle)
            val activity = controller.get()
            val root = activity.window.decorView
            // The click applies only to the first screen; later screens are left alone.
            val click = System.getProperty("launch.click")?.takeIf { it.isNotBlank() && hop == 0 }
            if (click != null) {
                // The id is looked up by name at run time. A missing view stops the run instead of
                // going on silently.
                @Suppress("DiscouragedApi")
                root.findViewById<View>(activity.resources.getIdentifier(click, "id", activity.packageName))
                    ?.performClick() ?: error("no view #$click on ${cls.simpleName}")
                println("== clicked #$click")
                shadowOf(Looper.getMainLooper()).idleFor(idle)
            }
            dump(root, 0)
            // A root that was never laid out has zero size, which Bitmap.createBitmap rejects, so
            // it gets no screenshot.
            if (root.width > 0 && root.height > 0) {
                val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bmp))
                val file = File(out, "launch-$hop-${cls.simpleName}.png")
                file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("== screenshot ${file.absolutePath}")
            }
            // The loop ends when the screen starts nothing, or starts an intent without an
            // explicit component.
            val next = shadowOf(activity).nextStartedActivity ?: break
            if (next.component == null) { println("== started non-activity intent $next"); break }
            intent = next
        }
    }

    private fun dump(v: View, depth: Int) {
        // Views that are not visible are skipped together with their children.
        if (v.visibility != View.VISIBLE) return
        // Ids with no resource entry name are printed without "#".
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
