package ice.editor.photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import ice.editor.photoeditor.models.ImageInfor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    /**
     * Each part is matched anywhere in a name, not only at its end, so "a.png.bak" also passes.
     */
    public static final String IMAGE_FILTER = ".png|.jpeg";

    public static List<String> getListFileFromAsset(String parentPath, String filter) {
        List<String> result = new ArrayList<>();
        // A null filter throws here; an empty one yields a single empty part, but the isEmpty
        // check below then adds every entry unfiltered.
        String[] arrayFilter = filter.split("\\|");
        try {
            String[] list = MyApplication.getAppContext().getAssets().list(parentPath);
            for(String aList : list){
                if(!TextUtils.isEmpty(filter)){
                    for(String filterItem : arrayFilter){
                        // The break adds a name only once even when several filters match it, as
                        // "x.png.jpeg" would.
                        if(aList.contains(filterItem)){
                            result.add("assets://" + parentPath+"/"+aList);
                            break;
                        }
                    }
                }else {
                    result.add("assets://" + parentPath + "/" + aList);
                }
            }
        } catch (IOException e) {
            // A failed listing is swallowed, and the caller gets an empty list.
            e.printStackTrace();
        }
        return result;
    }
    public static List<String> getListFileFromSDCard(String parentPath, String filters) {
        String[] arrayFilter = filters.split("\\|");
        File file = new File(parentPath);
        List<String> result = new ArrayList<>();
        // listFiles gives null when the path is not a readable directory, and an empty list is
        // returned; matching subdirectories are added like files.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File f : listFiles) {
                if(!TextUtils.isEmpty(filters)){
                    for(String filterItem : arrayFilter){
                        if(f.getName().contains(filterItem)){
                            result.add("file://"+f.getAbsolutePath());
                            break;
                        }
                    }
                }
                else {
                    result.add("file://" + f.getAbsolutePath());
                }
            }
        }
        return result;
    }

    public static List<String> getListFileFromAsset(String parentPath) {
        return getListFileFromAsset(parentPath, "");
    }

    private static String getDesignUrlFromIconUrl(String gridUrl){
        return gridUrl.replace(".png",".text").replace("assets://","");
    }
    // Design coordinates are given for a 720x950 layout and scaled to the parent size
    private static ImageInfor convertStringToParams(String string, int parentWidth, int parentHeight){
        // A row reads x,y,width,height,degrees with four optional border floats. With a 360x475
        // parent both ratios are 0.5, so "100,200,300,400,45" gives x=50, y=100, width=150,
        // height=200, degrees=45 and borders of 1.
        String[] arr = string.split(",");
        float ratioWidth = parentWidth/720f;
        float ratioHeight = parentHeight/950f;
        // Rows with fewer than five fields give null, which the reader drops; a non-integer field
        // throws NumberFormatException, which readDesignTextFile does not catch.
        if(arr.length<5) return null;
        int x = Math.round(ratioWidth*Integer.parseInt(arr[0]));
        int y =  Math.round(ratioHeight*Integer.parseInt(arr[1]));
        int width =  Math.round(ratioWidth*Integer.parseInt(arr[2]));
        int height =  Math.round(ratioHeight*Integer.parseInt(arr[3]));
        // Rotation is taken as written and is not scaled.
        int degrees = Integer.parseInt(arr[4]);
        float borderLeft = 1f;
        float borderTop = 1f;
        float borderRight = 1f;
        float borderBottom = 1f;
        // Borders are read only when all four are present; rows with six to eight fields keep 1
        // for each, and fields after the ninth are ignored.
        if(arr.length>=9){
            borderLeft = Float.parseFloat(arr[5]);
            borderTop =  Float.parseFloat(arr[6]);
            borderRight =  Float.parseFloat(arr[7]);
            borderBottom = Float.parseFloat(arr[8]);
        }
        return new ImageInfor(x, y, width, height, degrees, borderLeft, borderTop, borderRight, borderBottom);
    }

    /**
     * Takes the icon URL, not the text path, and returns one scaled entry per usable row; on an
     * IOException the rows parsed so far are returned.
     */
    public static List<ImageInfor> readDesignTextFile(String filePath,int parentWidth,int parentHeight) {
        BufferedReader reader = null;
        List<ImageInfor> paramsList = new ArrayList<>();
        try {
            reader = new BufferedReader(
                    new InputStreamReader(MyApplication.getAppContext().getAssets().open(getDesignUrlFromIconUrl(filePath))));
            String mLine = reader.readLine();
            while (mLine != null) {
                // Lines starting with "//" are comments in the design file and are skipped.
                if(!mLine.startsWith("//")) {
                    ImageInfor infor = convertStringToParams(mLine, parentWidth, parentHeight);
                    if(infor!=null){paramsList.add(infor);}
                }
                mLine = reader.readLine();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed on both the normal and the failing path.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return paramsList;
    }

    public static String getAppFolderPath(){
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator+
                MyApplication.getAppContext().getResources().getString(R.string.app_folder_name);
    }

    public static Uri generateImageFileUri(){
        String folderName = getAppFolderPath();
        // The camera writes into this folder, so it must exist.
        new File(folderName).mkdirs();
        // The name is the current time in milliseconds, so two calls in the same millisecond give
        // the same file.
        String fileName = System.currentTimeMillis()+ ".jpeg";
        File file = new File(folderName,fileName);
        return Uri.fromFile(file);
    }

    public static String saveViewGroupToFile(String fileName,ViewGroup view){
        // A null bitmap makes saveBitmapToFile return null.
        Bitmap bitmap = view.getDrawingCache(true);
        return saveBitmapToFile(fileName,bitmap);
    }
    /**
     * Returns the absolute path of "<fileName>.jpeg" in the app folder, or null when the name is
     * empty, the bitmap is null or the write fails; an existing file with that name is
     * overwritten.
     */
    private static String saveBitmapToFile(String fileName,Bitmap bitmap){
        String savedPath=null;
        if(!TextUtils.isEmpty(fileName)&&bitmap!=null){
            String file_path = getAppFolderPath();
            File dir = new File(file_path);
            if (!dir.exists())
                dir.mkdirs();
            File file = new File(dir, fileName + ".jpeg");
            FileOutputStream fOut = null;
            try {
                fOut = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                savedPath = file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                if (fOut != null) {
                    try {
                        fOut.flush();
                        fOut.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return savedPath;
    }


    public static Bitmap convertViewToBitmap(View v){
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Keeps the view where it is; it draws inside the bitmap at its current size.
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return bitmap;
    }

    public static float getDegreesFromRadians(float arg){
        // For example π/2 radians gives 90 degrees.
        return (float) (arg*180.0/Math.PI);
    }
}
