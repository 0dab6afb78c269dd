/*
 * Shows a screen with two grids: a five-column grid of file categories and a two-column grid of
 * tools. Each tap either starts another activity or turns the camera torch on or off. onCreate
 * builds both grids and picks a shorter category list on Android 11 and later, so the same tap
 * position opens a different screen depending on the platform level. The torch state is kept in a
 * private preference under FLASH_LIGHT. Both the tools tap handler and a torch callback write to
 * it; the callback is registered in onCreate and removed in onDestroy.
 */
package com.bravalia.allinone.onlineshopping.files.activity

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bravalia.allinone.onlineshopping.R
import com.bravalia.allinone.onlineshopping.activity.CommonActivity
import com.bravalia.allinone.onlineshopping.activity.QRScannerActivity
import com.bravalia.allinone.onlineshopping.files.archives.activity.ArchivesActivity
import com.bravalia.allinone.onlineshopping.files.documents.activity.DocumentsActivity
import com.bravalia.allinone.onlineshopping.files.downloads.activity.DownloadActivity
import com.bravalia.allinone.onlineshopping.files.images.activity.ImagesActivity
import com.bravalia.allinone.onlineshopping.files.music.activity.MusicActivity
import com.bravalia.allinone.onlineshopping.files.status.activity.StatusActivity
import com.bravalia.allinone.onlineshopping.files.storage.activity.StorageActivity
import com.bravalia.allinone.onlineshopping.files.telegramfiles.activity.TelegramActivity
import com.bravalia.allinone.onlineshopping.files.videos.activity.VideosActivity
import com.bravalia.allinone.onlineshopping.files.whatsappfiles.activity.WhatsAppActivity

import e.f.a.a.ui.RecyclerItemTouchListener
import e.f.a.a.ui.SpacingItemDecoration
import app.dialogs.AppUtils
import app.files.list.FileListAdapter

class FilesActivity : AppCompatActivity() {
    /**
     * Assigned only in onCreate; reading this lateinit property before then throws.
     */
    lateinit var filesAdapter: FileListAdapter
    lateinit var toolsAdapter: FileListAdapter
    /**
     * Stays null until onCreate. Every use goes through safe calls, so a null value skips the
     * writes, and the read of FLASH_LIGHT then counts as false.
     */
    var preferences:SharedPreferences? = null
    /**
     * Order must match toolIcons and the positions in the tools click handler. For example, index
     * 7, "QR Scanner", is the only tool that opens QRScannerActivity; the other tools open
     * CommonActivity or toggle the torch.
     */
    val toolNames = arrayOf<String>("Torch","Live Score","Horoscope","Calculator","Dictionary","Speed Test","Weather","QR Scanner","Translator")
    var toolIcons = intArrayOf(R.drawable.flashlightoff,R.drawable.live_score,R.drawable.horoscope,R.drawable.calculator,
        R.drawable.dictionary,R.drawable.speedometer,R.drawable.weather,R.drawable.qrcode,R.drawable.translator)
    /**
     * Set in onCreate from the camera system service and used by setTorchEnabled and the torch
     * callback.
     */
    var cameraManager: CameraManager? = null
    /**
     * Holds the first entry of cameraIdList. It stays uninitialized if that lookup throws, so the
     * torch callback checks isInitialized before comparing ids.
     */
    lateinit var cameraId: String
    /**
     * Kept in a field so onDestroy can unregister the same instance it registered.
     */
    private var torchCallback: CameraManager.TorchCallback? = null
    /**
     * Builds both grids and their tap handlers, then sets up the torch callback; the grids are
     * fully wired before the callback is registered.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_files)
        val context = applicationContext
        // On Android 11+ WhatsApp, Videos and Images are left out, so the grid positions shift
        val filesNames: Array<String>
        val filesIcon: IntArray
        // Android 11 is API level 30. At or above it, the category grid has 7 entries; below it,
        // the grid has 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Names and icons are parallel arrays, so they must keep the same length and order,
            // because the adapter receives them separately.
            filesNames = arrayOf<String>("Downloads","Status Saver", "Music","Documents","Storage","Archives","Telegram")
            filesIcon = intArrayOf(R.drawable.download, R.drawable.whatsappsatussave,
                R.drawable.music,R.drawable.document,R.drawable.files, R.drawable.zip,R.drawable.telegram_home)
        } else {
            filesNames = arrayOf<String>("Downloads","Status Saver","WhatsApp","Videos", "Music", "Images","Documents","Storage","Archives","Telegram")
            filesIcon = intArrayOf(R.drawable.download, R.drawable.whatsappsatussave,R.drawable.whatsapp,R.drawable.video,
                R.drawable.music,R.drawable.images,R.drawable.document,R.drawable.files, R.drawable.zip,R.drawable.telegram_home)
        }

        // The up arrow's tap reaches onOptionsItemSelected as android.R.id.home, which routes it
        // to onBackPressed.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.elevation = 2f
        // Opens the private preference file that holds the FLASH_LIGHT torch flag used below.
        preferences = getSharedPreferences("allinonesharedpreference", AppCompatActivity.MODE_PRIVATE)

        //////////////////////////////////////////////////////////////// fileRecyclerView ////////////////////////////////////////////////////////////////////////////////////////////////////
        val recyclerView = findViewById<RecyclerView>(R.id.fileRecyclerView)
        recyclerView.layoutManager =
            LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false)
        // Tells the RecyclerView that item changes never alter its own size, so it can skip
        // relayout of itself when the adapter changes.
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()
        // Of the three layout managers set on this view, only this last one stays in effect,
        // giving a grid with five items per row.
        recyclerView.layoutManager =
            GridLayoutManager(context, 5)
        // Adds spacing between grid cells, taken from the card_margin_6 dimension resource.
        recyclerView.addItemDecoration(
            SpacingItemDecoration(
                context,
                R.dimen.card_margin_6
            )
        )
        filesAdapter = FileListAdapter(
            filesNames,
            filesIcon,
            context,
            "Files"
        )
        recyclerView.adapter = filesAdapter
        // Maps a tapped grid position to a screen. The mapping depends on the platform level
        // because the two category arrays differ. For example, position 3 is Documents on Android
        // 11 and later but Videos below it.
        val categoryTouchListener = RecyclerItemTouchListener(context, recyclerView, object :
            RecyclerItemTouchListener.ItemTouchCallback {
            override fun onItemClick(view: View, position: Int) {
                // Positions match indices in filesNames: 0 and 1 mean the same on every level, 2
                // to 6 depend on the level, and 7 to 9 exist only in the 10-item list.
                when(position){
                    0->{
                        startActivity(Intent(applicationContext,
                            DownloadActivity::class.java))
                    }
                    // Status Saver opens only when at least one of the two checked packages is
                    // installed; otherwise the user gets a toast.
                    1->{
                        if (AppUtils.isPackageInstalled(applicationContext,"com.whatsapp") || AppUtils.isPackageInstalled(applicationContext,"com.whatsapp.w4b")){
                            startActivity(Intent(applicationContext,
                                StatusActivity::class.java))
                        }else{
                            Toast.makeText(context, getString(R.string.whatsapp_not_install), Toast.LENGTH_LONG).show()
                            // Returning here skips the slide transition at the end of onItemClick,
                            // because no activity was started.
                            return
                        }
                    }
                    2->{
                        // The install check covers only the WhatsApp browser below Android 11;
                        // on Android 11+, where position 2 opens Music, it is not needed.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || AppUtils.isPackageInstalled(applicationContext,"com.whatsapp") || AppUtils.isPackageInstalled(applicationContext,"com.whatsapp.w4b")){
                            // On Android 11 and later, position 2 is Music; below it, position 2
                            // is the chat file browser.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                startActivity(Intent(applicationContext,
                                    MusicActivity::class.java))
                            }else{
                                startActivity(Intent(applicationContext,
                                    WhatsAppActivity::class.java))
                            }
                        }else{
                            Toast.makeText(context, getString(R.string.whatsapp_not_install), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    3->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            startActivity(Intent(applicationContext,
                                DocumentsActivity::class.java))
                        }else{
                            startActivity(Intent(applicationContext,
                                VideosActivity::class.java))
                        }
                    }
                    // Storage on Android 11 and later; Music below it.
                    4->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            startActivity(Intent(applicationContext,
                                StorageActivity::class.java))
                        }else{
                            startActivity(Intent(applicationContext,
                                MusicActivity::class.java))
                        }
                    }
                    // Archives on Android 11 and later; Images below it.
                    5->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            startActivity(Intent(applicationContext,
                                ArchivesActivity::class.java))
                        }else{
                            startActivity(Intent(applicationContext,
                                ImagesActivity::class.java))
                        }
                    }
                    // On Android 11 and later, position 6 is the Telegram entry and requires its
                    // package to be installed; below it, position 6 is Documents and has no check.
                    6->{
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (AppUtils.isPackageInstalled(applicationContext,"org.telegram.messenger")){
                                startActivity(Intent(applicationContext,
                                    TelegramActivity::class.java))
                            }else{
                                Toast.makeText(context, getString(R.string.telegram_not_install), Toast.LENGTH_LONG).show()
                                return
                            }
                        }else{
                            startActivity(Intent(applicationContext,
                                DocumentsActivity::class.java))
                        }
                    }
                    // Positions 7 to 9 are reachable only below Android 11, because the 7-item
                    // list ends at position 6.
                    7->{
                        startActivity(Intent(applicationContext,
                            StorageActivity::class.java))
                    }
                    8->{
                        startActivity(Intent(applicationContext,
                            ArchivesActivity::class.java))
                    }
                    // Same install check as position 6 on newer platforms, since Telegram sits at
                    // index 9 in the longer list.
                    9->{
                        if (AppUtils.isPackageInstalled(applicationContext,"org.telegram.messenger")){
                            startActivity(Intent(applicationContext,
                                TelegramActivity::class.java))
                        }else{
                            Toast.makeText(context, getString(R.string.telegram_not_install), Toast.LENGTH_LONG).show()
                            return
                        }
                    }
                    else->{
                        // Any unexpected position returns without starting anything or animating.
                        return
                    }
                }
                // Runs only after a branch has started an activity, because every other path
                // returns first. The new screen slides in from the right.
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }

            override fun onItemLongClick(view: View, position: Int) {}
        })

        // Without this registration, taps on the category grid would trigger nothing.
        recyclerView.addOnItemTouchListener(categoryTouchListener)


//////////////////////////////////////////////////////////////// toolRecyclerview ////////////////////////////////////////////////////////////////////////////////////////////////////
        val toolRecyclerView = findViewById<RecyclerView>(R.id.toolsRecyclerView)
        // Only the final layout manager assigned to the tools view, the two-column grid, takes
        // effect.
        toolRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
            )
        toolRecyclerView.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false)
        // Fixed size applies here too, so tool items never change the RecyclerView's own bounds.
        toolRecyclerView.setHasFixedSize(true)
        toolRecyclerView.itemAnimator = DefaultItemAnimator()
        toolRecyclerView.layoutManager =
            GridLayoutManager(context, 2)
        toolRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                context,
                R.dimen.margin_12dp
            )
        )
        // The tools adapter gets the same adapter class as the file grid but different parallel
        // arrays and the "Tools" label argument.
        toolsAdapter = FileListAdapter(
            toolNames,
            toolIcons,
            context,
            "Tools"
        )
        toolRecyclerView.adapter = toolsAdapter


        /*Torch*/
        cameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
        // Throws IndexOutOfBoundsException when the device reports no cameras, and may throw
        // CameraAccessException. The broad catch handles both and leaves cameraId uninitialized.
        try {
            cameraId = cameraManager!!.cameraIdList[0]
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Torch callbacks and setTorchMode need API 23, so below it no callback is registered and
        // the torch cannot be toggled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Keeps FLASH_LIGHT in step with the real torch state, including torch changes that
            // this screen did not start.
            torchCallback = object : CameraManager.TorchCallback() {
                override fun onTorchModeChanged(changedCameraId: String, enabled: Boolean) {
                    // Ignores other cameras. It also guards against the case where the id lookup
                    // above failed and cameraId was never assigned.
                    if (this@FilesActivity::cameraId.isInitialized && changedCameraId == cameraId) {
                        preferences?.edit()?.putBoolean("FLASH_LIGHT", enabled)?.apply()
                    }
                }
            }
            // A null handler delivers callbacks on the current thread's looper, which is the main
            // thread in onCreate. Registering also reports the current torch state, so the stored
            // flag is refreshed at once.
            cameraManager!!.registerTorchCallback(torchCallback!!, null)
        }
        // Tool positions follow toolNames: 0 toggles the torch, 7 starts the scanner, and every
        // other known position opens CommonActivity with a title and a link.
        val toolsTouchListener = RecyclerItemTouchListener(context, recyclerView, object :
            RecyclerItemTouchListener.ItemTouchCallback {
            override fun onItemClick(view: View, position: Int) {
                when(position){
                    0->{
                        // Checked before any torch call, so devices without a flash get only a
                        // toast.
                        val hasCameraFlash: Boolean = packageManager
                            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The catch swallows every exception from the toggle. That includes an
                            // uninitialized cameraId, which setTorchEnabled does not catch because
                            // it handles only CameraAccessException. When that happens, the flag
                            // write after the call is skipped.
                            try{
                                if (hasCameraFlash) {
                                    // A missing preference file or key counts as off, so the first
                                    // tap turns the torch on.
                                    val flashState = preferences?.getBoolean("FLASH_LIGHT", false) == true

                                    // Both branches turn the torch to the opposite of the stored
                                    // flag and store that new value. For example, a stored true
                                    // calls setTorchEnabled(false) and writes false. The torch
                                    // callback then writes the same value again.
                                    if (flashState) {
                                        setTorchEnabled(!flashState)
                                        preferences?.edit()?.putBoolean("FLASH_LIGHT", false)?.apply()
                                    } else {
                                        setTorchEnabled(!flashState)
                                        preferences?.edit()?.putBoolean("FLASH_LIGHT", true)?.apply()
                                    }
                                } else {
                                    Toast.makeText(applicationContext,R.string.flash_light_not_available, Toast.LENGTH_SHORT).show()
                                }
                            }catch (testIssue:Exception){}
                        } else {
                            // Below API 23, the torch tile only shows this toast and never touches
                            // the camera.
                            Toast.makeText(applicationContext,"Flash light may not work properly on this device.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // Each web tool sends the same five extras to CommonActivity. page_link and
                    // play_store_link carry the same link, and img_Name and comes are fixed
                    // values.
                    1->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        intent.putExtra("page_title", "Live Score")
                        intent.putExtra(
                            "page_link",
                            "https://www.newspointapp.com/english-news/cricket/scorecard/?frmapp=yes"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://www.newspointapp.com/english-news/cricket/scorecard/?frmapp=yes"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    2->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        intent.putExtra("page_title", "Horoscope")
                        intent.putExtra(
                            "page_link",
                            "https://newspointapp.com/english-news/horoscope-news/?frmapp=yes"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://newspointapp.com/english-news/horoscope-news/?frmapp=yes"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    3->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        intent.putExtra("page_title", "Calculator")
                        intent.putExtra(
                            "page_link",
                            "https://www.online-calculator.com/full-screen-calculator"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://www.online-calculator.com/full-screen-calculator"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    4->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        intent.putExtra("page_title", "Dictionary")
                        intent.putExtra(
                            "page_link",
                            "https://dictionary.cambridge.org/"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://dictionary.cambridge.org/"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )

                    }
                    5->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        // The page title here differs from the grid label "Speed Test"; the two
                        // strings are set separately.
                        intent.putExtra("page_title", "Internet Speed Test")
                        intent.putExtra(
                            "page_link",
                            "https://fast.com/"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://fast.com/"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    6->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        // The title shown on the opened page is "Weather Report", not the grid
                        // label "Weather".
                        intent.putExtra("page_title", "Weather Report")
                        intent.putExtra(
                            "page_link",
                            "https://weather.com/en-IN/"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://weather.com/en-IN/"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    // The scanner is the only tool that receives no extras.
                    7->{
                        val intent = Intent(applicationContext, QRScannerActivity::class.java)
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    8->{
                        val intent = Intent(applicationContext, CommonActivity::class.java)
                        intent.putExtra("page_title", "Translator")
                        intent.putExtra(
                            "page_link",
                            "https://translate.google.com/"
                        )
                        intent.putExtra(
                            "play_store_link",
                            "https://translate.google.com/"
                        )
                        intent.putExtra("img_Name", "AllInOne")
                        intent.putExtra("comes", "deal")
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left
                        )
                    }
                    else->{
                    }
                }


            }

            override fun onItemLongClick(view: View, position: Int) {}
        })

        toolRecyclerView.addOnItemTouchListener(toolsTouchListener)
    }

    /**
     * Closes this screen and plays the platform's slide animations, the reverse direction of the
     * forward transitions used when opening screens.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
    }

    /**
     * Only the home (up) item is handled. Every item still falls through to the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The item parameter is non-null in this signature, so the !! changes nothing.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters the torch callback so the camera service no longer calls into this activity
     * after it is destroyed. It runs only on API 23 and later, the same levels where the callback
     * was registered.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            torchCallback?.let { cameraManager?.unregisterTorchCallback(it) }
        }
        super.onDestroy()
    }
    companion object{
        /**
         * Builds the same CommonActivity intent, with the same five extras, as the web tool
         * branches. It takes the title and both links as parameters, starts the activity from the
         * given one and applies the forward slide transition.
         */
        inline fun openCommonPage(activity: FilesActivity,pageTitle:String,weblink:String,playStoreLink:String ){
            val intent = Intent(activity.applicationContext, CommonActivity::class.java)

            intent.putExtra("page_title", pageTitle)
            intent.putExtra(
                "page_link",
                weblink
            )
            intent.putExtra(
                "play_store_link",
                playStoreLink
            )
            intent.putExtra("img_Name", "AllInOne")
            intent.putExtra("comes", "deal")
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
        }

        /**
         * An extension on FilesActivity, declared in the companion object so the tap handlers can
         * call it on the activity. It reads that activity's cameraManager and cameraId; a null
         * manager means nothing happens. Only CameraAccessException is caught here, so other
         * exceptions reach the caller.
         */
        inline fun FilesActivity.setTorchEnabled(enabled: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    if (cameraManager!=null) {
                        cameraManager!!.setTorchMode(cameraId, enabled)
                    }
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }
        }

    }
}
