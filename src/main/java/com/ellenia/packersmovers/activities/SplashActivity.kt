/*
 * Hosts the sign-in screens and a picture pipeline that fragments drive through a stored callback.
 * In onCreate, the companion `status` picks either a Splash fragment alone or Welcome with Login
 * and a sign-up form stacked above it. checkForPermission stores the caller's OnTaskCompleted and
 * calls it with an empty string once every permission is held; onActivityResult later passes the
 * final image path to the same callback. Gallery and camera results are sent to performCrop, and a
 * successful CROP result is decoded smaller and rotated by decodeFile, then rewritten as JPEG by
 * getFilePath. AppSession keeps copies of the crop and picture paths, which the CROP branch falls
 * back to when the fields are empty or name no file.
 */
package com.ellenia.packersmovers.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.ellenia.packersmovers.R
import com.ellenia.packersmovers.fragments.DriverSignUp
import com.ellenia.packersmovers.fragments.Login
import com.ellenia.packersmovers.fragments.SignUp
import com.ellenia.packersmovers.fragments.Splash
import com.ellenia.packersmovers.fragments.Welcome
import com.ellenia.packersmovers.utils.AppConstants
import com.ellenia.packersmovers.utils.AppSession
import com.ellenia.packersmovers.utils.OnTaskCompleted
import com.ellenia.packersmovers.utils.PermissionUtil

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * The fields below are shared between the permission, gallery, camera and crop steps, so their
 * values carry over from one onActivityResult call to the next.
 */
class SplashActivity : AppCompatActivity() {
    private var context: Context? = null
    private var appSession: AppSession? = null
    /**
     * The last image path handed to the callback, empty until a crop succeeds; failed or cancelled
     * picture steps pass it again, so the caller keeps its previous image.
     */
    private var image: String = ""

    /**
     * True only when external storage reports MEDIA_MOUNTED; getNewFile uses it to choose between
     * external storage and the app's internal files directory.
     */
    fun isSDCARDMounted():Boolean{
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        context = this
        appSession = AppSession(context!!)
        // Any non-empty status skips the splash and opens the sign-up path directly.
        if(status!="") {
            // Welcome is not put on the back stack, so popping the fragments above it stops here.
            replaceFragmentWithoutBack(R.id.container_splash, Welcome(), "Welcome")
            addFragmentWithoutRemove(R.id.container_splash, Login(), "Login")
            // HELP_AIDE gets the driver form and any other non-empty status gets the ordinary one;
            // either form is added above Login, so popping it shows Login.
            if(status==AppConstants.HELP_AIDE)
                addFragmentWithoutRemove(R.id.container_splash, DriverSignUp(), "DriverSignUp")
            else
                addFragmentWithoutRemove(R.id.container_splash, SignUp(), "SignUp")
        }
        else {
            replaceFragmentWithoutBack(R.id.container_splash, Splash(), "Splash")
        }
    }

    fun replaceFragmentWithoutBack(containerViewId: Int, fragment: Fragment, fragmentTag: String) {
        // commitAllowingStateLoss runs even after the state is saved, but the change can be lost
        // if the activity is later restored.
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment, fragmentTag).commitAllowingStateLoss()
    }

    fun addFragmentWithoutRemove(containerViewId: Int, fragment: Fragment, fragmentName: String) {
        // Unlike the replace above, this uses plain commit(), which throws IllegalStateException
        // if it is called after the state has been saved.
        supportFragmentManager.beginTransaction().add(containerViewId, fragment, fragmentName).addToBackStack(fragment.tag).commit()
    }

    fun popFragment() {
        val fm = supportFragmentManager
        // The guard makes this a no-op when there is nothing on the back stack.
        if (fm.backStackEntryCount > 0)
            fm.popBackStack()
    }

    fun popAllFragment() {
        val fm = supportFragmentManager
        val backStackCount = fm.backStackEntryCount
        Log.i(javaClass.getName(), "fragment count before " + backStackCount)
        // popBackStack only queues a pop, so the count is read once before the loop and one pop is
        // queued for each entry present at the time of the call.
        for (i in 0 until backStackCount) {
            fm.popBackStack()
        }
    }

    //    Permission Requests
    private val PERMISSIONS_REQUEST_READ_CONTACTS = 1234
    /**
     * Set by every checkForPermission call, so only the most recent caller receives permission and
     * picture results.
     */
    var onTaskCompleted: OnTaskCompleted? = null

    private fun getTempUri():Uri{
        return Uri.fromFile(getTempFile())
    }

    /**
     * The name is CROP_ followed by the current millisecond count, so every call gives a new file
     * name.
     */
    private fun getTempFile(): File {
        val imageName = "CROP_" + System.currentTimeMillis() + ".jpg"
        val image = getNewFile(AppConstants.IMAGE_DIRECTORY_CROP, imageName)
        cropPicturePath = image.path
        appSession = AppSession(context!!)
        // The path is also saved in AppSession so the CROP branch can still find the file when
        // cropPicturePath has been emptied.
        appSession!!.cropImagePath = image.path
        return image
    }

    /**
     * When everything is already granted the callback runs at once with an empty string; otherwise
     * the answer comes back through onRequestPermissionsResult.
     */
    fun checkForPermission(onTaskCompleted: OnTaskCompleted, permissions: Array<String>) {
        this.onTaskCompleted = onTaskCompleted
        if (hasPermissions(this, permissions)) {
            if (this.onTaskCompleted != null) {
                this.onTaskCompleted!!.onTaskCompleted("")
            }
        } else {
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST_READ_CONTACTS)
        }
    }

    /**
     * Returns true below API 23, for a null context and for an empty array, because then no
     * permission is checked at all.
     */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED
                ) {
                    /*At least one permission is not granted*/
                    return false
                }
            }
        }
        return true
    }

    /**
     * Results with other request codes are ignored. On refusal only a toast is shown, and the
     * stored callback is not called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            if (PermissionUtil.verifyPermissions(grantResults)) {
                if (this.onTaskCompleted != null) {
                    this.onTaskCompleted!!.onTaskCompleted("")
                }
            } else {
                Toast.makeText(context, getString(R.string.permission_required), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private var cameraUri: Uri? = null
    private var picturePath: String? = ""
    private var cropPicturePath: String? = ""
    private var photoFile: File? = null

    /**
     * directoryName is joined to the external root by plain string concatenation, so it needs its
     * own leading separator. The internal fallback ignores directoryName and puts the file
     * directly in filesDir.
     */
    fun getNewFile(directoryName:String, imageName:String): File {
        var imagePath = ""
        var image:File?=null
        if(isSDCARDMounted()){
            imagePath = Environment.getExternalStorageDirectory().toString() + directoryName
            val myDir = File(imagePath)
            myDir.mkdirs()
            image = File(myDir, imageName)
        }
        else{
            image = File(context!!.filesDir, imageName)
        }
        return image
    }

    /**
     * Returns null when the query gives no cursor, the DATA column is absent or there is no row;
     * callers then fall back to uri.path.
     */
    fun getAbsolutePath(uri:Uri):String?{
        var result: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context!!.contentResolver.query(uri, proj, null, null, null)
        if (cursor != null) {
            cursor.use {
                val column_index = cursor
                    .getColumnIndex(MediaStore.Images.Media.DATA)
                if (column_index >= 0 && cursor.moveToFirst())
                    result = cursor.getString(column_index)
            }
        }
        return result
    }

    /**
     * Returns a bitmap rotated according to the EXIF orientation and downsampled by a power of
     * two, or null on any exception or OutOfMemoryError.
     */
    fun decodeFile(f:File, reqWidth:Int, reqHeight:Int): Bitmap? {
        try {
            val exif = ExifInterface(
                f.path
            )
            val orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
            )
            var rotate = 0
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
            }
            val matrix = Matrix()
            matrix.postRotate(rotate.toFloat())
            var scale = 1
            //Decode image size
            var o = BitmapFactory.Options()
            // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixel
            // memory is allocated.
            o.inJustDecodeBounds = true
            FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o) }
            var w = o.outWidth
            var h = o.outHeight
            var width = reqWidth
            var height = reqHeight

            //Find the correct scale value. It should be the power of 2.
            if (w > h) {
                width = reqHeight
                height = reqWidth
            }
            // Example: 4000x3000 against 640x640 halves to 2000x1500 (scale 2), then to 1000x750
            // (scale 4), and stops because 500 and 375 are both below 640. The image is then
            // decoded at about 1000x750.
            while (w / 2 >= width || h / 2 >= height) {
                w /= 2
                h /= 2
                scale *= 2
            }

            //Decode with inSampleSize
            var o2 = BitmapFactory.Options()
            // The power-of-two scale found above becomes inSampleSize for the real decode.
            o2.inSampleSize = scale
            o2.inPurgeable = true
            var B = FileInputStream(f).use { BitmapFactory.decodeStream(it, null, o2) }
            // The matrix holds only the EXIF rotation. With 0 degrees the copy keeps the decoded
            // orientation, and filtering smooths rotated pixels.
            return Bitmap.createBitmap(B!!, 0, 0, B.width, B.height, matrix, true)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * The last decoded crop is held here so it can be recycled before the next decode.
     */
    private var bitmap:Bitmap?=null

    /**
     * Overwrites the file at path with JPEG data at quality 70 and returns its absolute path, or
     * an empty string for a null bitmap or any Exception or Error.
     */
    fun getFilePath(bitmap:Bitmap?, path:String): String {
        if (bitmap != null) {
            try {
                val file = File(path)
                val bytes = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bytes)
                FileOutputStream(file).use { fo ->
                    fo.write(bytes.toByteArray())
                }
                return file.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            } catch (e: Error) {
                e.printStackTrace()
                return ""
            }

        } else {
            return ""
        }
    }

    /**
     * The crop result arrives with request code AppConstants.CROP and is written to a new temp
     * file from getTempUri. If no activity can handle the intent, or anything else throws, only a
     * toast is shown and the callback is not called.
     */
    private fun performCrop(picUri: Uri?) {
        try {
            val intent = Intent("com.android.camera.action.CROP")
            intent.setDataAndType(picUri, "image/*")
            intent.putExtra("crop", "true")
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri())
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, AppConstants.CROP)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, getString(R.string.crop_action_support), Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        appSession = AppSession(context!!)
        // Its own picture requests (gallery, camera, crop) with a non-OK result notify with the
        // last image, a cancelled crop included. The fragments' results (an address picked with
        // code 2, a cancelled gallery) pass by: the stored callback is a fragment's submit.
        if ((requestCode == AppConstants.GALLERY || requestCode == AppConstants.CAMERA || requestCode == AppConstants.CROP) && resultCode != RESULT_OK) {
            if (onTaskCompleted != null) {
                onTaskCompleted!!.onTaskCompleted(image)
            }
        }
        // The crop file is looked up in turn in cropPicturePath, then the session crop path, then
        // picturePath, then the session image path. Each step is taken only when the current value
        // is null, empty or not an existing file.
        if (requestCode == AppConstants.CROP && resultCode == RESULT_OK) {
            try {
                if (cropPicturePath == null || cropPicturePath == "") {
                    cropPicturePath = appSession!!.cropImagePath
                } else if (!File(cropPicturePath).isFile) {
                    cropPicturePath = appSession!!.cropImagePath
                }
                if (cropPicturePath == null || cropPicturePath == "") {
                    cropPicturePath = picturePath
                } else if (!File(cropPicturePath).isFile) {
                    cropPicturePath = picturePath
                }
                if (cropPicturePath == null || cropPicturePath == "") {
                    cropPicturePath = appSession!!.imagePath
                } else if (!File(cropPicturePath).isFile) {
                    cropPicturePath = appSession!!.imagePath
                }
                // If no candidate is a file, the caller gets the previous image.
                if (cropPicturePath == null || cropPicturePath == "" || !File(cropPicturePath).isFile) {
                    Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                        .show()
                    onTaskCompleted!!.onTaskCompleted(image)
                } else {
                    // The earlier bitmap is recycled before it is replaced, to free its pixel
                    // memory.
                    if (bitmap != null)
                        bitmap!!.recycle()
                    bitmap = decodeFile(File(cropPicturePath), 640, 640)
                    // The crop file is rewritten in place at the reduced size. If decodeFile
                    // returned null, getFilePath returns an empty string and that becomes image.
                    cropPicturePath = getFilePath(bitmap, cropPicturePath!!)
                    image = cropPicturePath as String
                    onTaskCompleted!!.onTaskCompleted(image)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                    .show()
                Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                    .show()
                onTaskCompleted!!.onTaskCompleted(image)
            }

        } else if (resultCode != 0) {
            // The picked URI is resolved to a file path, the path is stored in the session, and
            // the URI is then sent to the crop step.
            if (requestCode == AppConstants.GALLERY) {
                try {
                    // A null data intent throws here and is reported by the catch below, which
                    // passes the previous image to the callback.
                    val uri = data!!.data
                    if (uri != null) {
                        picturePath = getAbsolutePath(uri)
                        if (picturePath == null || picturePath == "")
                            picturePath = uri.path
                        appSession!!.imagePath = picturePath
                        var imageUri: Uri? = null
                        // Looks up the MediaStore row whose DATA equals the path and builds a
                        // media content URI from its id; if nothing matches, the picked URI is
                        // used unchanged.
                        val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            arrayOf<String>(MediaStore.Images.ImageColumns._ID),
                            MediaStore.Images.ImageColumns.DATA + "=? ",
                            arrayOf<String>(picturePath.toString()),
                            null)
                        if (cursor != null && cursor.moveToFirst())
                            imageUri = Uri.parse("content://media/external/images/media/" + cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))
                        cursor?.close()
                        if (imageUri == null)
                            imageUri = uri
                        performCrop(imageUri)
                    } else {
                        Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG)
                            .show()
                        Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                            .show()
                        onTaskCompleted!!.onTaskCompleted(image)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, getString(R.string.gallery_pick_error), Toast.LENGTH_LONG)
                        .show()
                    Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                        .show()
                    onTaskCompleted!!.onTaskCompleted(image)
                }

            } else if (requestCode == AppConstants.CAMERA) {
                try {
                    // On API 24 and later the captured file comes from photoFile, which must be
                    // set before this result arrives; if it is null, the !! throws and the catch
                    // reports the error.
                    if (android.os.Build.VERSION.SDK_INT >= 24) {
                        picturePath = photoFile!!.absolutePath
                        appSession!!.imagePath = picturePath
                        cropPicturePath = picturePath
                        Log.i(javaClass.getName(), "Nougat Path >>>>>>>$cropPicturePath")
                        val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            arrayOf<String>(MediaStore.Images.ImageColumns._ID),
                            MediaStore.Images.ImageColumns.DATA + "=? ",
                            arrayOf<String>(picturePath ?: return),
                            null)
                        if (cursor != null && cursor.moveToFirst())
                            cameraUri = Uri.parse("content://media/external/images/media/" + cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))
                        cursor?.close()
                        // If no MediaStore row matches, cameraUri keeps whatever value it already
                        // had when it is passed to the crop.
                        performCrop(cameraUri)
                    }
                    else{
                        // Below API 24 a missing cameraUri falls back to the URI stored in
                        // AppSession.
                        if (cameraUri == null)
                            cameraUri = appSession!!.imageUri

                        if (cameraUri != null) {
                            picturePath = getAbsolutePath(cameraUri!!)
                            if (picturePath == null || picturePath == "")
                                picturePath = cameraUri!!.path
                            appSession!!.imagePath = picturePath
                            Log.i(javaClass.getName(), "Simple Path >>>>>>>$picturePath")
                            val cursor = context!!.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                arrayOf<String>(MediaStore.Images.ImageColumns._ID),
                                MediaStore.Images.ImageColumns.DATA + "=? ",
                                arrayOf<String>(picturePath ?: return),
                                null)
                            if (cursor != null && cursor.moveToFirst())
                                cameraUri = Uri.parse("content://media/external/images/media/" + cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID)))
                            cursor?.close()
                            performCrop(cameraUri)
                        } else {
                            Toast.makeText(context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG).show()
                            Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                                .show()
                            onTaskCompleted!!.onTaskCompleted(image)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, getString(R.string.camera_capture_error), Toast.LENGTH_LONG)
                        .show()
                    Toast.makeText(context, getString(R.string.crop_action_error), Toast.LENGTH_LONG)
                        .show()
                    onTaskCompleted!!.onTaskCompleted(image)
                }

            }
        }
    }

    /**
     * status is shared by all instances and read only in onCreate, so it has to be set before the
     * activity is created for it to choose the screens.
     */
    companion object {
        var status: String = ""
    }
}
