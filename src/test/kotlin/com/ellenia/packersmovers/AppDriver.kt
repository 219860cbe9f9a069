/*
 * Runs the app under Robolectric with its own stack of activity controllers. launch pushes an
 * entry; followActivities turns each start request of the top activity into a new entry, or into
 * the single outside request when it targets another app, and pops finished activities, handing
 * their results to the caller. Every action changes views or shadows and then calls settle, which
 * runs the main looper until several quiet rounds pass. Reading the screen walks only the visible
 * views of the top dialog or activity, matching targets by id name, shown text or empty field
 * hint. start must run first, since activity reads the stack's last entry.
 */
package com.ellenia.packersmovers

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.ellenia.packersmovers.activities.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Runs the app under Robolectric as a user would: starts the backend stand-in and SplashActivity,
 * takes one action at a time (click, type, choose, back, answer a permission request, hand over a
 * picture, set the phone's position, wait) and shows what is on the screen. Activities that the
 * app starts are run on top and their results handed back to the one that asked, as Android does;
 * a request for another app (camera, gallery, dialler, maps) waits for `picture` or `back`.
 */
class AppDriver {
    /**
     * Started as soon as the driver is made and never stopped here, so whoever makes the driver
     * must stop it.
     */
    val backend: BackendServer = BackendServer.startForApp()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The activities being run, from bottom to top; activity and every action work on the last
     * entry.
     */
    private val stack = ArrayList<Started>()
    /**
     * At most one request for another app waits here; a newer one replaces an unanswered one.
     * back, picture or a permission answer delivers a result to its caller and clears it.
     */
    private var outside: Pending? = null
    /**
     * Number of toasts already reported by screen, so each new toast is printed only once.
     */
    private var toastsSeen = ShadowToast.shownToastCount()
    /**
     * Numbers the snapshot files in order, giving prefixes 001, 002 and so on.
     */
    private var shots = 0
    /**
     * The last permission request answered, compared by identity, so the same request cannot be
     * answered twice.
     */
    private var answered: Any? = null

    /**
     * requestCode is -1 when no result is wanted; caller is null only for the first activity.
     */
    private class Started(val controller: ActivityController<out Activity>, val requestCode: Int, val caller: Activity?)
    private class Pending(val intent: Intent, val requestCode: Int, val caller: Activity)

    /**
     * Throws when the stack is empty, that is, before start.
     */
    val activity: Activity get() = stack.last().controller.get()

    fun start(): AppDriver {
        /**
         * PhoneMediaStore is registered under MediaStore's authority before the app runs, so
         * camera and gallery uris resolve through it.
         */
        Robolectric.setupContentProvider(PhoneMediaStore::class.java, MediaStore.AUTHORITY)
        /**
         * -1 and null: the splash has no caller, so no result is delivered when it finishes.
         */
        launch(Intent(app, SplashActivity::class.java), -1, null)
        settle()
        return this
    }

    /** Runs the main looper until the app is quiet: posted work, answers of the backend, started activities. */
    fun settle() {
        // quiet counts consecutive rounds in which nothing changed, and any change resets it.
        // settle returns after 4 quiet rounds in a row, or after 200 rounds even if the app never
        // calms down.
        var quiet = 0
        var rounds = 0
        while (quiet < 4 && rounds++ < 200) {
            ShadowLooper.idleMainLooper()
            finishDrawerAnimations()
            val changed = followActivities()
            // A showing ProgressDialog keeps quiet at zero, so settle keeps looping while one is
            // up, bounded by the round limit.
            if (changed || !shadowOf(android.os.Looper.getMainLooper()).isIdle || topDialog() is android.app.ProgressDialog) quiet = 0 else quiet++
            Thread.sleep(25)
        }
    }

    /** Moves the phone's clock on, running what was posted for that time (e.g. the splash delay). */
    fun waitSeconds(seconds: Long) {
        // Advances the looper clock by the given seconds and runs everything that falls due by
        // then, then settles.
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)
        settle()
    }

    // ---------------------------------------------------------------- actions

    fun click(target: String) {
        val view = findOrNull(target)
        // When no view matches, the name is tried as a menu item id on the current activity; if
        // there is no such id or the click is not taken, the error shows the screen.
        if (view == null) {
            val id = idOf(target)
            if (id != 0 && (activity as? Activity)?.let { shadowOf(it).clickMenuItem(id) } == true) {
                settle(); return
            }
            throw AssertionError("nothing to click named \"$target\" on this screen\n" + screen())
        }
        var clickable: View? = view
        // Climbs from the matched view, such as a text inside a row, to its first clickable
        // ancestor. The climb stops at a direct child of an AdapterView, because those rows take
        // clicks through the list.
        while (clickable != null && !clickable.isClickable && clickable.parent !is AdapterView<*>) clickable = clickable.parent as? View
        val parentList = clickable?.parent as? AdapterView<*>
        // A non-clickable row of an AdapterView is clicked through performItemClick with its
        // position and id. Otherwise the clickable ancestor gets performClick, or the match itself
        // when none was found.
        if (clickable != null && !clickable.isClickable && parentList != null) {
            val position = parentList.getPositionForView(clickable)
            parentList.performItemClick(clickable, position, parentList.getItemIdAtPosition(position))
        } else {
            (clickable ?: view).performClick()
        }
        settle()
    }

    fun type(target: String, text: String) {
        val view = find(target) as? TextView ?: throw AssertionError("$target is not a text field")
        // Focus comes first, so focus listeners run before the text changes.
        view.requestFocus()
        // Replaces the whole text at once; nothing is appended.
        view.text = text
        settle()
    }

    fun choose(target: String, item: String) {
        (find(target) as? android.widget.CalendarView)?.let { tapDay(it, java.time.LocalDate.parse(item)); return }
        // Any target that is not a CalendarView must be a Spinner. For a calendar, the item is
        // read as a yyyy-MM-dd date.
        val spinner = find(target) as? Spinner ?: throw AssertionError("$target is not a spinner")
        val adapter = spinner.adapter
        // An item equal to the text (trimmed, ignoring case) wins over one that only contains it.
        // For example, "small" picks "Small" before "Small van", even when "Small van" comes
        // first.
        val index = (0 until adapter.count).firstOrNull { adapter.getItem(it).toString().trim().equals(item.trim(), true) }
            ?: (0 until adapter.count).firstOrNull { adapter.getItem(it).toString().contains(item, true) }
            ?: throw AssertionError("$target has no item \"$item\"; it has " +
                (0 until adapter.count).joinToString { "\"${adapter.getItem(it)}\"" })
        spinner.setSelection(index)
        settle()
    }

    /** Taps a day (yyyy-MM-dd) on a calendar as a finger would: turns to its month, then touches the day's cell. */
    private fun tapDay(calendar: android.widget.CalendarView, day: java.time.LocalDate) {
        // Noon local time is used so that the instant stays inside the wanted day.
        calendar.date = day.atTime(12, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        settle()
        // The shown month page is found by reading the private mYear and mMonth fields through
        // reflection. mMonth is zero-based, hence monthValue - 1; for example, March is 2.
        val month = descendants(calendar).firstOrNull { v ->
            v.javaClass.name == "android.widget.SimpleMonthView" && v.isShown &&
                listOf("mYear", "mMonth").map { f -> v.javaClass.getDeclaredField(f).apply { isAccessible = true }.getInt(v) } ==
                listOf(day.year, day.monthValue - 1)
        } ?: throw AssertionError("the calendar does not show ${day.month} ${day.year}")
        val cell = android.graphics.Rect()
        // getBoundsForDay is private; it fills cell with the day's rectangle inside the month
        // view.
        month.javaClass.getDeclaredMethod("getBoundsForDay", Int::class.java, android.graphics.Rect::class.java)
            .apply { isAccessible = true }.invoke(month, day.dayOfMonth, cell)
        val now = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same time and point make a tap, and the month view takes the day
        // from where it lands.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            month.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, cell.exactCenterX(), cell.exactCenterY(), 0))
        }
        settle()
    }

    /**
     * The view and every descendant, visible or not.
     */
    private fun descendants(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    fun back() {
        // Order matters: an open outside request is cancelled first, then the top dialog is
        // dismissed, and only after that does the activity get back.
        val dialog = topDialog()
        when {
            outside != null -> answerOutside(Activity.RESULT_CANCELED, null)
            dialog != null -> dialog.onBackPressed()
            else -> activity.onBackPressed()
        }
        settle()
    }

    /** Draws a stroke across the view (e.g. a signature pad), as a finger would. */
    fun draw(target: String) {
        val view = find(target)
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            val f = 0.2f + 0.3f * i
            // Three events at 20%, 50% and 80% of the width and height, 10 ms apart, make a
            // diagonal stroke. For example, a 200x100 view gets (40,20), (100,50) and (160,80).
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10L, action, view.width * f, view.height * f, 0))
        }
        settle()
    }

    /** Answers the app's pending permission request: allowed or refused. */
    fun permissions(allow: Boolean) {
        // lastRequestedPermission stays set after it is answered, so the identity check against
        // answered tells a new request from the old one.
        val request = shadowOf(activity).lastRequestedPermission?.takeIf { it !== answered }
            ?: throw AssertionError("no permission request is open")
        answered = request
        val shadowApp = shadowOf(app)
        // The app's granted state is changed first, so checks the app makes in its result handler
        // see the answer.
        if (allow) shadowApp.grantPermissions(*request.requestedPermissions) else shadowApp.denyPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val results = IntArray(request.requestedPermissions.size) { result }
        // A request caught as an outside ACTION_REQUEST_PERMISSIONS intent is answered as that
        // activity's result. Any other request goes straight to the activity's
        // onRequestPermissionsResult.
        if (outside?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS) {
            // answered as Android does, through the request's activity result (which also ends the request)
            answerOutside(Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        } else {
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        }
        settle()
    }

    /** Grants the permissions before the app asks (a phone where they were granted earlier). */
    fun grant(vararg permissions: String) = shadowOf(app).grantPermissions(*permissions)

    /** Hands a picture to the open camera or gallery request. */
    fun picture() {
        val request = outside ?: throw AssertionError("no camera or gallery request is open")
        // Every picture handed over is the same 64x64 single-colour PNG.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(0x42, 0x85, 0xF4)) }
        val file = File(app.cacheDir, "picture-${System.nanoTime()}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // With EXTRA_OUTPUT, the picture is written where the app asked. A file uri is written
        // directly; a content uri is written to the file PhoneMediaStore keeps for that row.
        val output = request.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)
        if (output?.path != null && output.scheme == "file") file.copyTo(File(output.path!!), overwrite = true)
        if (output?.scheme == "content") PhoneMediaStore.pathOf(app, output)?.let { file.copyTo(File(it), overwrite = true) }
        // Without an output uri, as in a gallery pick, the picture becomes a new media row and its
        // content uri is answered; otherwise the file's uri is. The bitmap also goes in the "data"
        // extra.
        val data = if (output == null) PhoneMediaStore.add(app, file) else Uri.fromFile(file)
        answerOutside(Activity.RESULT_OK, Intent().setData(data).putExtra("data", bitmap))
        settle()
    }

    /** Sets the phone's position (the platform location providers) and makes it a known place. */
    fun location(latitude: Double, longitude: Double, address: String? = null) {
        val manager = app.getSystemService(LocationManager::class.java)
        // GPS and network both get the same fix: enabled, set as the last known location and sent
        // as a live update. The app finds it whichever provider or call it uses.
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            shadowOf(manager).setProviderEnabled(provider, true)
            val location = Location(provider).apply {
                this.latitude = latitude; this.longitude = longitude; accuracy = 5f; time = System.currentTimeMillis()
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(manager).setLastKnownLocation(provider, location)
            shadowOf(manager).simulateLocation(location)
        }
        // With an address, the position also becomes a geocoder place, so reverse lookups near it
        // answer that text.
        if (address != null) ShadowSharedGeocoder.addPlace(address, latitude, longitude)
        settle()
    }

    /** Makes a place known to the phone's geocoder (for searches and addresses). */
    fun place(name: String, latitude: Double, longitude: Double) = ShadowSharedGeocoder.addPlace(name, latitude, longitude)

    // ---------------------------------------------------------------- reading the screen

    fun find(target: String): View = findOrNull(target) ?: throw AssertionError("no \"$target\" on this screen\n" + screen())

    fun findOrNull(target: String): View? {
        // A target of the form "name#n" picks the n-th match, counting from 1; without # the first
        // match is taken. For example, "title#2" is the second view named title. A non-number
        // after # throws.
        val (name, nth) = target.split('#').let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
        val match = { matches(name).getOrNull(nth - 1) }
        match()?.let { return it }
        // not on screen: scroll the lists, as a user would, until it shows
        for (list in roots().flatMap { visible(it) }.filterIsInstance<RecyclerView>()) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                match()?.let { return it }
            }
        }
        return null
    }

    private fun matches(name: String): List<View> {
        // Matches by id name first, then by shown text (trimmed, ignoring case), then by the hint
        // of an empty field. distinct keeps a view that matches in two ways only once, at its
        // first place.
        val views = roots().flatMap { visible(it) }
        return (views.filter { nameOf(it) == name } +
            views.filter { it is TextView && it.text.toString().trim().equals(name.trim(), true) } +
            views.filter { it is EditText && it.text.isEmpty() && it.hint?.toString().equals(name, true) }).distinct()
    }

    /**
     * Throws when the target is not a TextView.
     */
    fun text(target: String): String = (find(target) as TextView).text.toString()

    /** The texts shown in the open dialog, or null when none is open. */
    fun dialogText(): String? = topDialog()?.let { d -> visible(d.window!!.decorView).filterIsInstance<TextView>().joinToString(" | ") { it.text.toString() } }

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun screen(): String {
        val out = StringBuilder()
        // The visible fragments of the activity are named by class in the heading.
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filter { it.isVisible }?.joinToString(", ") { it.javaClass.simpleName }
        out.append("== ${activity.javaClass.simpleName}").append(if (fragments.isNullOrEmpty()) "" else " [$fragments]").append(" ==\n")
        visible(activity.window.decorView).forEach { describe(it)?.let { line -> out.append("  ").append(line).append('\n') } }
        outside?.let { out.append("-- asks another app: ${it.intent.action ?: it.intent.component} ${it.intent.data ?: ""}\n") }
        topDialog()?.let { d ->
            out.append("-- dialog --\n")
            visible(d.window!!.decorView).forEach { describe(it)?.let { line -> out.append("  ").append(line).append('\n') } }
        }
        // A toast is reported only when the count grew since the last screen, and then only the
        // newest text.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            out.append("-- toast: \"${ShadowToast.getTextOfLatestToast()}\"\n")
        }
        return out.toString()
    }

    /** Writes the screen (and the open dialog over it) as a PNG under target/screens/. */
    fun snapshot(name: String): File {
        val decor = activity.window.decorView
        run {
            // lay out what changed since the last frame (e.g. a drawer that just opened), as the next frame would
            all(decor).filterIsInstance<DrawerLayout>().forEach { it.requestLayout() }
            decor.measure(View.MeasureSpec.makeMeasureSpec(decor.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.height, View.MeasureSpec.EXACTLY))
            decor.layout(decor.left, decor.top, decor.right, decor.bottom)
        }
        // coerceAtLeast(1) keeps createBitmap from failing on a view that has no size yet.
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        topDialog()?.window?.decorView?.let { d ->
            canvas.drawColor(0x66000000)
            canvas.save()
            // The dialog window is drawn centred over the screen, after a fill across the whole
            // screen.
            canvas.translate(((decor.width - d.width) / 2).toFloat(), ((decor.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        // For example, the third shot named "click save" becomes
        // target/screens/003-click_save.png. Characters other than letters, digits, _ and - become
        // _.
        val file = File("target/screens/%03d-%s.png".format(++shots, name.replace(Regex("[^A-Za-z0-9_-]"), "_")))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    // ---------------------------------------------------------------- internals

    private fun launch(intent: Intent, requestCode: Int, caller: Activity?) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The current top is paused before the new activity is built and run through setup, which
        // creates, starts and resumes it.
        stack.lastOrNull()?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(Started(controller, requestCode, caller))
        controller.setup()
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    private fun followActivities(): Boolean {
        if (stack.isEmpty()) return false
        var changed = false
        while (true) {
            // Takes each activity the top asked to start, in order, until none is left. A launched
            // activity becomes the top, so what it starts during its own setup is taken next.
            val started = shadowOf(activity).nextStartedActivityForResult ?: break
            changed = true
            val caller = activity
            val component = started.intent.component
            // Targets in the app's package, or classes that load and are declared as this app's
            // activities, are run here. Anything else, including an intent without a component,
            // waits as the outside request.
            if (component != null && component.packageName == app.packageName || component?.let { isOwn(it.className) } == true) {
                launch(started.intent, started.requestCode, caller)
            } else {
                outside = Pending(started.intent, started.requestCode, caller)
            }
        }
        for (started in stack.toList()) {
            val activity = started.controller.get()
            // A finishing activity is closed only while more than one is on the stack, so the last
            // one always stays readable.
            if (activity.isFinishing && stack.size > 1 || activity.isFinishing && started !== stack.last()) {
                changed = true
                val wasTop = started === stack.last()
                stack.remove(started)
                started.controller.pause().stop().destroy()
                // Only activities started for a result (requestCode 0 or more) that have a caller
                // hand back their result code and intent. This happens before the activity below
                // resumes.
                if (started.requestCode >= 0 && started.caller != null) {
                    shadowOf(started.caller).receiveResult(started.controller.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                }
                // Only when the closed activity was on top does the new top resume.
                if (wasTop) stack.last().controller.resume()
            }
        }
        return changed
    }

    /** A drawer that started to open or close ends there at once (no frames are drawn here to animate it). */
    private fun finishDrawerAnimations() {
        // openState is private to DrawerLayout.LayoutParams, so it is read through reflection.
        val state = DrawerLayout.LayoutParams::class.java.getDeclaredField("openState").apply { isAccessible = true }
        for (root in stack.map { it.controller.get().window.decorView }) {
            all(root).filterIsInstance<DrawerLayout>().forEach { drawer ->
                for (i in 0 until drawer.childCount) {
                    val child = drawer.getChildAt(i)
                    val lp = child.layoutParams as DrawerLayout.LayoutParams
                    // Gravity 0 marks the content child, not a drawer.
                    if (lp.gravity == 0) continue
                    val flags = state.getInt(lp) // 1 opened, 2 opening, 4 closing (an open drawer closing is 5)
                    // the slide is ended too, so a later drawing (a snapshot) doesn't move the drawer back
                    if (flags and 6 != 0) for (name in listOf("mLeftDragger", "mRightDragger")) {
                        (DrawerLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(drawer) as androidx.customview.widget.ViewDragHelper).abort()
                    }
                    // Closing wins over opening. Either way, the drawer is put in its end state
                    // without animation.
                    if (flags and 4 != 0) drawer.closeDrawer(child, false) else if (flags and 2 != 0) drawer.openDrawer(child, false)
                }
            }
        }
    }

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun isOwn(className: String) = try {
        // Returns true only if the class loads and the package manager knows it as an activity of
        // this app; any exception answers false.
        Class.forName(className); app.packageManager.getActivityInfo(android.content.ComponentName(app, className), 0); true
    } catch (e: Exception) { false }

    private fun answerOutside(resultCode: Int, data: Intent?) {
        // Throws when no outside request is open. The request is cleared before its caller
        // receives the result.
        val request = outside!!
        outside = null
        shadowOf(request.caller).receiveResult(request.intent, resultCode, data)
    }

    /**
     * The newest dialog that is showing, has a window and belongs to the top activity (or to no
     * activity). Dialogs of activities underneath are never read.
     */
    private fun topDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window != null && (ownerOf(it) ?: activity) === activity }

    /** The activity a dialog was made on: its window shows only while that activity is on top. */
    private fun ownerOf(dialog: Dialog): Activity? {
        var context: android.content.Context? = dialog.context
        // Unwraps ContextWrapper layers until an Activity is reached; returns null if the chain
        // ends without one.
        while (context is android.content.ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /**
     * An open dialog replaces the activity as the one place searched and described for targets.
     */
    private fun roots(): List<View> = listOfNotNull(topDialog()?.window?.decorView) .ifEmpty { listOf(activity.window.decorView) }

    /** The views a user can see: fragments hidden under the top one and closed drawers are left out. */
    private fun visible(view: View): List<View> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val out = arrayListOf(view)
        if (view is ViewGroup) {
            var children = (0 until view.childCount).map { view.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            // For a view whose id name starts with "container", only its last visible child is
            // kept, the one added last. For example, two fragments in containerMain leave only the
            // second.
            if (nameOf(view)?.startsWith("container") == true) children = children.takeLast(1)
            // A drawer child (non-zero gravity) stays only while isDrawerVisible is true, which
            // means open or partly open.
            if (view is DrawerLayout) children = children.filter { child ->
                val gravity = (child.layoutParams as DrawerLayout.LayoutParams).gravity
                gravity == 0 || view.isDrawerVisible(child)
            }
            children.forEach { out.addAll(visible(it)) }
        }
        return out
    }

    private fun nameOf(view: View): String? {
        // The toolbar's navigation button has no id, so it gets the fixed name toolbar-nav for
        // targets.
        if (view is ImageButton && view.parent is Toolbar && view.id == View.NO_ID) return "toolbar-nav"
        // Views with NO_ID or a negative id have no name, and neither does an id the resources
        // cannot name.
        if (view.id == View.NO_ID || view.id < 0) return null
        return try { view.resources.getResourceEntryName(view.id) } catch (e: Exception) { null }
    }

    /**
     * "home" maps to the platform's android.R.id.home. Other names look up the app's own ids,
     * giving 0 when unknown.
     */
    private fun idOf(name: String): Int = when (name) {
        "home" -> android.R.id.home
        else -> app.resources.getIdentifier(name, "id", app.packageName)
    }

    private fun describe(view: View): String? {
        // Builds one line per view worth showing: the id name in brackets, a kind in parentheses
        // and the text, for example [email] (field "Email") "". Unnamed blank texts and unnamed
        // images are skipped. Other views appear only when named and either clickable or with Map
        // in their class name.
        val name = nameOf(view)
        val label = name?.let { "[$it] " } ?: ""
        return when (view) {
            is Spinner -> "$label(choice) \"${view.selectedItem ?: ""}\""
            is EditText -> "$label(field${view.hint?.let { " \"$it\"" } ?: ""}) \"${view.text}\""
            is android.widget.CompoundButton -> "$label(${if (view.isChecked) "x" else " "}) \"${view.text}\""
            is TextView -> if (view.text.isNullOrBlank() && name == null) null
                else "$label${if (view.isClickable) "(button) " else ""}\"${view.text}\""
            is ImageView -> name?.let { "$label(image${if (view.isClickable) ", button" else ""})" }
            else -> if (name != null && (view.isClickable || view.javaClass.simpleName.contains("Map"))) "$label(${view.javaClass.simpleName}${if (view.isClickable) ", button" else ""})" else null
        }
    }

    companion object {
        /**
         * The fine and coarse location permissions together, ready to pass to grant.
         */
        val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    }
}
