// Host driver for running the app under Robolectric (a tool of this repository, not part of the
// app). It starts the stand-in server, points the app at it (system property hdskins.server), lets
// Robolectric create MyApp (src/main/AndroidManifest.xml), starts MainActivity as the launcher
// does and then plays the user's part from the script file named by the system property
// hdskins.script, one action a line:
//
//   tap <id-name or visible text>[#N]      touch it (the Nth match; in the window on top)
//   longtap <id-name or visible text>[#N]  touch and hold it
//   type <id-name or hint> <text>          put the text in that field
//   scroll <id-name or text> down|up|end   swipe over the list that holds it (end: down until it stops)
//   search <text>                          submit a search in the toolbar's SearchView
//   back                                   press Back
//   drawer                                 open the navigation drawer (the toolbar's menu button)
//   pick <file>                            the file the next file chooser of the app gets
//   choose <package>/<activity>            pick that app in the chooser shown last
//   wait <seconds>                         let time pass: app clock, main looper, background threads
//   work <WorkerName> [key=value ...]      run a worker now, through the app's WorkManager
//   notification                           open the latest posted notification
//   screen                                 print the visible texts, in order ([id-name] text)
//   shot <file.png>                        save a screenshot
//   # ...                                  a comment
//
// Toasts, started activities, permission requests and posted notifications are printed as they
// happen. The device has the parts of a phone Robolectric's lacks: a media store (MediaStoreStandIn,
// its images kept as target/gallery/<display name>), an active network that reaches the internet,
// and the system's relaunch of an activity the app recreates (RelaunchedActivity); a picked app in
// a chooser gets its result sent as the system does. Run:
// mvn -q test -Dtest=ScriptHost -Dhdskins.script=example.script
// (the class name does not end in Test, so the plain test run leaves it out).
package com.norlavik.hdskins.host

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.textfield.TextInputLayout
import com.norlavik.hdskins.MyApp
import com.norlavik.hdskins.stubserver.StandInServer
import com.norlavik.hdskins.ui.activities.MainActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.time.Duration
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.mockwebserver.MockWebServer
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The tests' robolectric.properties name a plain Application; the host runs the app's own.
@Config(application = MyApp::class, qualifiers = "w360dp-h640dp-xhdpi", shadows = [ScriptHost.RelaunchedActivity::class])
class ScriptHost {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var controller: ActivityController<MainActivity>
    private val activity: MainActivity get() = controller.get()
    private var pickFile: File? = null
    private var toastsSeen = 0
    private val notificationsSeen = ArrayList<Notification>()
    private var latestNotification: Pair<Int, String?>? = null
    private var lastPermissionRequest: Any? = null
    private var chooser: Intent? = null
    private var finished = false

    @Test
    fun runScript() {
        val script = File(System.getProperty("hdskins.script") ?: error("name the script: -Dhdskins.script=FILE"))
        require(script.isFile) { "no such script: ${script.absolutePath}" }
        // Frames come as the clock goes on; by default each frame asked for would move the clock on.
        ShadowChoreographer.setPaused(true)
        // The phone's media store, and its network online; MyApp asks neither, MainActivity does.
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, MediaStore.AUTHORITY)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, MainActivity::class.java.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            val start = SystemClock.uptimeMillis()
            controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
            settle()
            for ((index, raw) in script.readLines().withIndex()) {
                val line = raw.trim()
                if (line.isEmpty() || line.startsWith("#")) continue
                if (finished) error("line ${index + 1}: the app has finished, nothing runs \"$line\"")
                println("> $line   (app time ${"%.1f".format(Locale.ROOT, (SystemClock.uptimeMillis() - start) / 1000.0)} s)")
                try {
                    run(line)
                } catch (e: Throwable) {
                    println("FAILED at ${script.name}:${index + 1}: $line")
                    throw e
                }
            }
        } finally {
            server?.shutdown()
        }
    }

    private fun run(line: String) {
        val action = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (action) {
            "tap", "longtap" -> touch(find(rest), action == "longtap")
            "type" -> type(rest.substringBefore(' '), rest.substringAfter(' ', ""))
            "scroll" -> scroll(rest.substringBeforeLast(' '), rest.substringAfterLast(' '))
            "search" -> search(rest)
            "back" -> back()
            "drawer" -> drawer()
            "pick" -> pickFile = File(rest).absoluteFile.also { require(it.isFile) { "no such file: $it" } }
            "choose" -> choose(rest)
            "wait" -> pass((rest.toDouble() * 1000).toLong(), realPerStep = STEP)
            "work" -> work(rest.split(Regex("\\s+")))
            "notification" -> openNotification()
            "screen" -> screen()
            "shot" -> shot(File(rest))
            else -> error("unknown action: $action")
        }
        settle()
    }

    // Time -------------------------------------------------------------------------------------

    /**
     * Advances the app's clock by ms in steps, running the main looper at each step, and sleeps
     * realPerStep real milliseconds per step so that background threads and the network go on too.
     */
    private fun pass(ms: Long, realPerStep: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(STEP, left)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            drawFrames()
            if (realPerStep > 0) Thread.sleep(realPerStep)
            left -= step
            report()
        }
        shadowOf(Looper.getMainLooper()).idle()
        report()
    }

    private var frame: Canvas? = null

    /**
     * Draws the windows that changed, as the display does each frame: Robolectric does not, and
     * what moves in computeScroll (the drawer, flings, smooth scrolls) goes on only when drawn.
     */
    private fun drawFrames() {
        for (root in windows()) {
            if (!root.isDirty) continue
            val canvas = frame?.takeIf { it.width >= root.width && it.height >= root.height }
                ?: Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)).also { frame = it }
            root.draw(canvas)
        }
    }

    /** After each action: what is due now runs, and short animations and posts of the UI end. */
    private fun settle() = pass(SETTLE_MS, realPerStep = 20)

    // Events -----------------------------------------------------------------------------------

    private fun say(text: String) = println("  $text")

    /** Prints what happened since the last call and answers what the system would answer. */
    private fun report() {
        val toasts = shadowOf(app).shownToasts
        while (toastsSeen < toasts.size) say("toast: ${toastText(toasts[toastsSeen++])}")

        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: break
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) continue // told below
            say("activity started: ${describe(intent)}")
            if (intent.action == Intent.ACTION_CHOOSER) chooser = intent
            if (intent.component?.className == MainActivity::class.java.name && !activity.isFinishing) {
                // singleTop and on top: the running activity gets it.
                controller.newIntent(intent)
            }
        }
        if (::controller.isInitialized) answerForResult()

        val manager = app.getSystemService(NotificationManager::class.java)
        for (posted in shadowOf(manager).activeNotifications) {
            val n = posted.notification
            if (notificationsSeen.any { it === n }) continue
            notificationsSeen.add(n)
            latestNotification = posted.id to posted.tag
            val extras = n.extras
            val texts = listOfNotNull(extras.getCharSequence(Notification.EXTRA_TITLE), extras.getCharSequence(Notification.EXTRA_TEXT))
            say("notification posted: #${posted.id} [${n.channelId}] ${texts.joinToString(" / ")}" +
                (if (n.contentView != null) " (custom view)" else ""))
        }

        if (::controller.isInitialized) {
            val request = shadowOf(activity).lastRequestedPermission
            if (request != null && request !== lastPermissionRequest) {
                lastPermissionRequest = request
                say("permission asked: ${request.requestedPermissions.joinToString()} (left unanswered)")
            }
            if (!finished && activity.isFinishing) {
                finished = true
                say("MainActivity finished")
                controller.pause().stop().destroy()
            }
        }
    }

    private fun toastText(toast: Toast): String {
        val shadow = shadowOf(toast)
        val field = shadow.javaClass.getDeclaredField("text").apply { isAccessible = true }
        return field.get(shadow)?.toString()
            ?: (toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() ?: "(custom view)")
    }

    private fun describe(intent: Intent): String {
        val parts = ArrayList<String>()
        intent.action?.let { parts.add(it.removePrefix("android.intent.action.")) }
        intent.component?.let { parts.add(it.shortClassName) }
        intent.data?.let { parts.add(it.toString()) }
        intent.type?.let { parts.add("type=$it") }
        intent.extras?.let { extras ->
            for (key in extras.keySet()) {
                @Suppress("DEPRECATION")
                val value = extras.get(key)
                parts.add("$key=" + when (value) {
                    is Intent -> "{${describe(value)}}"
                    is Array<*> -> value.contentToString()
                    else -> value.toString()
                })
            }
        }
        return parts.joinToString(" ")
    }

    /** A file chooser the app opened for a result gets the file of the last pick line. */
    private fun answerForResult() {
        while (true) {
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            val request = started.intent
            @Suppress("DEPRECATION")
            val inner = if (request.action == Intent.ACTION_CHOOSER) request.getParcelableExtra(Intent.EXTRA_INTENT) ?: request else request
            if (inner.action !in PICK_ACTIONS) continue
            val file = pickFile
            pickFile = null
            if (file == null) {
                say("file chooser: no pick line before it, cancelled")
                shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
            } else {
                say("file chooser: picked $file")
                shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
        }
    }

    /** The user picks an app in the chooser shown: the system sends the chooser's result, naming the app. */
    private fun choose(name: String) {
        val shown = chooser ?: error("no chooser is shown")
        val component = ComponentName.unflattenFromString(name) ?: error("name the app as <package>/<activity>")
        chooser = null
        @Suppress("DEPRECATION")
        val target = shown.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        say("chooser: picked ${component.flattenToShortString()} for {${target?.let { describe(it) }}}")
        // The key Intent.createChooser puts the sender under since API 35, else the older one.
        @Suppress("DEPRECATION")
        listOf(Intent.EXTRA_CHOOSER_RESULT_INTENT_SENDER, Intent.EXTRA_CHOSEN_COMPONENT_INTENT_SENDER)
            .firstNotNullOfOrNull { shown.getParcelableExtra<IntentSender>(it) }
            ?.sendIntent(app, 0, Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, component), null, null, null)
    }

    // Windows and views ------------------------------------------------------------------------

    /** The shown windows of the app, bottom first (the activity, then dialogs and popups). */
    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews
        .filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 }

    private fun visibleViews(root: View): List<View> {
        val out = ArrayList<View>()
        val rect = Rect()
        fun walk(view: View) {
            if (!view.isShown || !view.getGlobalVisibleRect(rect)) return
            out.add(view)
            // An open drawer covers the content beside it.
            val covered = view is DrawerLayout && view.isDrawerOpen(GravityCompat.START)
            if (view is ViewGroup) for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (covered && (child.layoutParams as DrawerLayout.LayoutParams).gravity == Gravity.NO_GRAVITY) continue
                walk(child)
            }
        }
        walk(root)
        return out
    }

    /** What a user reads on a view: a text as shown, a field's hint, or an image's description. */
    private fun label(view: View): String? = when (view) {
        is TextInputLayout -> view.hint?.toString()
        is EditText -> view.text?.toString()?.takeIf { it.isNotEmpty() } ?: view.hint?.toString()
        is TextView -> view.text?.let { view.transformationMethod?.getTransformation(it, view) ?: it }?.toString()
        else -> view.contentDescription?.toString()
    }?.takeIf { it.isNotBlank() }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id == 0) null
        else try { app.resources.getResourceEntryName(view.id) } catch (e: Exception) { null }

    private fun idOf(name: String): Int {
        if (!name.matches(Regex("[A-Za-z_][A-Za-z0-9_.]*"))) return 0
        return app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(name, "id", "android")
    }

    /** The view named by an id-name or a visible text (exact, then contained), in the window on top. */
    private fun find(target: String): View {
        val number = Regex("#(\\d+)$").find(target)
        val name = if (number != null) target.substring(0, number.range.first).trim() else target
        val nth = number?.groupValues?.get(1)?.toInt() ?: 1
        val top = windows().lastOrNull() ?: error("no window is shown")
        val views = visibleViews(top)
        val id = idOf(name)
        val matches = views.filter { id != 0 && it.id == id }.ifEmpty {
            views.filter { label(it).equals(name, ignoreCase = true) }
        }.ifEmpty {
            views.filter { label(it)?.contains(name, ignoreCase = true) == true }
        }
        return matches.getOrNull(nth - 1)
            ?: error("nothing shown matches \"$target\" in the window on top (${matches.size} matches); try the screen action")
    }

    private fun touch(view: View, long: Boolean) {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val x = rect.exactCenterX()
        val y = rect.exactCenterY()
        val root = view.rootView
        val down = SystemClock.uptimeMillis()
        say("${if (long) "long-touching" else "touching"} ${idName(view)?.let { "[$it] " } ?: ""}${label(view) ?: view.javaClass.simpleName}")
        root.dispatchTouchEvent(motion(down, down, MotionEvent.ACTION_DOWN, x, y))
        pass(if (long) LONG_PRESS_MS else 50, realPerStep = 0)
        root.dispatchTouchEvent(motion(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y))
    }

    private fun motion(down: Long, time: Long, action: Int, x: Float, y: Float) =
        MotionEvent.obtain(down, time, action, x, y, 0).apply { source = InputDevice.SOURCE_TOUCHSCREEN }

    /**
     * Swipes over the list that holds the view named, as a finger does (a fast swipe flings on):
     * down shows what lies below, up what lies above, end swipes down until the list stops.
     */
    private fun scroll(target: String, way: String) {
        val direction = when (way) {
            "down", "end" -> 1
            "up" -> -1
            else -> error("scroll down, up or end, not \"$way\"")
        }
        val list = generateSequence(find(target)) { it.parent as? View }
            .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) } ?: error("\"$target\" is in no list that scrolls")
        val rect = Rect()
        var swipes = 0
        do {
            list.getGlobalVisibleRect(rect)
            val x = rect.exactCenterX()
            val from = rect.top + rect.height() * (0.5f + 0.3f * direction)
            val to = rect.top + rect.height() * (0.5f - 0.3f * direction)
            val root = list.rootView
            val down = SystemClock.uptimeMillis()
            root.dispatchTouchEvent(motion(down, down, MotionEvent.ACTION_DOWN, x, from))
            for (move in 1..SWIPE_MOVES) {
                pass(SWIPE_MOVE_MS, realPerStep = 0)
                root.dispatchTouchEvent(motion(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, from + (to - from) * move / SWIPE_MOVES))
            }
            root.dispatchTouchEvent(motion(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to))
            settle()
        } while (way == "end" && list.canScrollVertically(1) && ++swipes < MAX_SWIPES)
        say("scrolled ${idName(list)?.let { "[$it] " } ?: ""}${list.javaClass.simpleName}" +
            (if (list.canScrollVertically(1)) "" else ", at its end") + (if (list.canScrollVertically(-1)) "" else ", at its top"))
    }

    private fun type(target: String, text: String) {
        val view = find(target)
        val field = when (view) {
            is TextInputLayout -> view.editText
            is EditText -> view
            is ViewGroup -> visibleViews(view).firstOrNull { it is EditText } as EditText?
            else -> null
        } ?: error("\"$target\" is no text field")
        field.requestFocus()
        field.setText(text)
        field.setSelection(field.text.length)
    }

    /** The SearchView shown, else the one of the toolbar's menu, expanded first as a tap on its icon does. */
    private fun search(text: String) {
        var searchView = windows().flatMap { visibleViews(it) }.lastOrNull { it is SearchView } as SearchView?
        if (searchView == null) {
            val item = toolbars().flatMap { toolbar -> (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) } }
                .firstOrNull { it.actionView is SearchView && it.isVisible } ?: error("no search in the toolbar")
            item.expandActionView()
            settle()
            searchView = item.actionView as SearchView
        }
        searchView.setQuery(text, true)
    }

    private fun toolbars(): List<Toolbar> = visibleViews(activity.window.decorView).filterIsInstance<Toolbar>()

    /** Back goes to the window on top, as a key press does. */
    private fun back() {
        val top = windows().lastOrNull() ?: error("no window is shown")
        val time = SystemClock.uptimeMillis()
        val handled = top.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0)) and
            top.dispatchKeyEvent(KeyEvent(time, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        if (!handled) activity.onBackPressedDispatcher.onBackPressed()
    }

    /** A tap on the toolbar's navigation button; without one, the drawer is opened as a swipe does. */
    private fun drawer() {
        val button = toolbars().flatMap { toolbar ->
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
                .filter { it is ImageButton && toolbar.navigationIcon != null && it.drawable === toolbar.navigationIcon }
        }.firstOrNull()
        if (button != null) touch(button, long = false)
        else {
            val layout = visibleViews(activity.window.decorView).firstOrNull { it is DrawerLayout } as DrawerLayout?
                ?: error("no drawer")
            layout.openDrawer(GravityCompat.START)
        }
        pass(DRAWER_MS, realPerStep = 0)
    }

    // Work and notifications -------------------------------------------------------------------

    @Suppress("UNCHECKED_CAST")
    private fun work(args: List<String>) {
        val name = args.first()
        val base = app.packageName
        val type = (listOf(name, "$base.data.jobs.$name", "$base.jobs.$name", "$base.workers.$name", "$base.$name"))
            .firstNotNullOfOrNull { runCatching { Class.forName(it) }.getOrNull() }
            ?: error("no worker class $name")
        val input = Data.Builder()
        for (pair in args.drop(1)) {
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=')
            when {
                value.toIntOrNull() != null -> input.putInt(key, value.toInt())
                value.toLongOrNull() != null -> input.putLong(key, value.toLong())
                value == "true" || value == "false" -> input.putBoolean(key, value.toBoolean())
                else -> input.putString(key, value)
            }
        }
        val request = OneTimeWorkRequest.Builder(type as Class<out ListenableWorker>).setInputData(input.build()).build()
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(request)
        var waited = 0L
        while (true) {
            val info = workManager.getWorkInfoById(request.id).get()
            if (info != null && info.state.isFinished) {
                say("work $name: ${info.state}" + (if (info.outputData.keyValueMap.isEmpty()) "" else " ${info.outputData.keyValueMap}"))
                return
            }
            if (waited >= WORK_LIMIT_MS) error("work $name did not finish in ${WORK_LIMIT_MS / 1000} s (${info?.state})")
            pass(STEP, realPerStep = STEP)
            waited += STEP
        }
    }

    /** Fires the content intent of the latest notification; an auto-cancel one goes away, as on a device. */
    private fun openNotification() {
        val (id, tag) = latestNotification ?: error("no notification was posted")
        val manager = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).activeNotifications.firstOrNull { it.id == id && it.tag == tag }
            ?: error("the latest notification is gone")
        val notification = posted.notification
        val intent = notification.contentIntent ?: error("the notification opens nothing")
        if (notification.flags and Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(tag, id)
        intent.send()
    }

    // Screen -----------------------------------------------------------------------------------

    private fun screen() {
        for ((index, root) in windows().withIndex()) {
            if (index > 0) say("--- window ${index + 1} (${windowKind(root)})")
            for (view in visibleViews(root)) {
                var text = label(view) ?: if (view is CompoundButton) "" else continue
                if (view !is TextView && view !is TextInputLayout) text = "($text)"
                if (view is EditText && view.text.isNullOrEmpty()) text = "<$text>"
                if (view is TextView && Color.alpha(view.currentTextColor) == 0) continue
                if (view is CompoundButton) text = "$text [${if (view.isChecked) "on" else "off"}]".trim()
                say((idName(view)?.let { "[$it] " } ?: "") + text.replace('\n', ' '))
            }
        }
    }

    private fun windowKind(root: View): String {
        val type = (root.layoutParams as? WindowManager.LayoutParams)?.type
        return when (type) {
            WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL -> "popup"
            else -> "dialog"
        }
    }

    /** Draws every shown window, in order, at its place on a screen of the activity's size. */
    private fun shot(file: File) {
        val windows = windows()
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val frame = Rect(0, 0, screen.width, screen.height)
        for (root in windows) {
            val params = root.layoutParams as? WindowManager.LayoutParams
            if (root !== screen && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val place = Rect()
            if (root === screen || params == null) place.set(0, 0, root.width, root.height)
            else Gravity.apply(if (params.gravity == 0) Gravity.TOP or Gravity.START else params.gravity,
                root.width, root.height, frame, params.x, params.y, place)
            canvas.save()
            canvas.translate(place.left.toFloat(), place.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        say("saved ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    companion object {
        private var server: StandInServer? = null
        /** MockWebServer logs every request; kept here so that the level set holds. */
        private val serverLog = Logger.getLogger(MockWebServer::class.java.name)

        /** Runs before Robolectric creates MyApp, so the app finds the server from its first line on. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            serverLog.level = Level.WARNING
            server = StandInServer().also { System.setProperty("hdskins.server", it.start()) }
            println("stand-in server at ${System.getProperty("hdskins.server")}")
        }

        private const val STEP = 100L
        private const val SETTLE_MS = 500L
        private const val LONG_PRESS_MS = 1000L
        private const val DRAWER_MS = 500L
        private const val WORK_LIMIT_MS = 60_000L
        private const val SWIPE_MOVES = 10
        private const val SWIPE_MOVE_MS = 10L
        private const val MAX_SWIPES = 100
        private val PICK_ACTIONS = setOf(Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_PICK)
    }

    /**
     * The phone's media store (authority "media"): an image inserted into MediaStore.Images gets the
     * next row, and what is written to its uri is kept as target/gallery/<display name>.
     */
    class MediaStoreStandIn : ContentProvider() {
        private val files = ArrayList<File>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            files.add(File("target/gallery", values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: "${files.size + 1}"))
            return ContentUris.withAppendedId(uri, files.size.toLong())
        }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = fileOf(uri) ?: throw FileNotFoundException("no image at $uri")
            file.absoluteFile.parentFile?.mkdirs()
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
        }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
            if (fileOf(uri) != null) 1 else 0

        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
            sortOrder: String?) = null

        override fun getType(uri: Uri) = fileOf(uri)?.let { "image/png" }

        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0

        private fun fileOf(uri: Uri) = uri.lastPathSegment?.toIntOrNull()?.let { files.getOrNull(it - 1) }
    }

    /**
     * The system's relaunch of an activity the app recreates (AppCompat does on a theme change):
     * Robolectric's waits for the new window's first frame, so frames come at once until it is
     * done, not as the clock goes on (see runScript). The host's controller then holds the new one.
     */
    @Implements(Activity::class)
    class RelaunchedActivity : ShadowActivity() {
        @Implementation
        override fun recreate() {
            ShadowChoreographer.setPaused(false)
            super.recreate()
            Handler(Looper.getMainLooper()).post { ShadowChoreographer.setPaused(true) }
        }
    }
}
