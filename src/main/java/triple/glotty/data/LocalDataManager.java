/*
 * Stores bead patterns and images in the app's private files. The user's pattern list lives as
 * Gson JSON in one private file; reading it runs an upgrade loop that rewrites entries stamped
 * with older app versions, and every change writes the whole list back. The first full load adds
 * the bundled static patterns once, guarded by a boolean preference. Bitmaps are saved as JPEG
 * files and read through an in-memory LRU cache sized at one eighth of the heap. The constructor
 * publishes itself as the instance that getInstance returns, so one must be built before that is
 * used.
 */
package triple.glotty.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import triple.glotty.R;
import triple.glotty.bead.BeadsPattern;
import triple.glotty.bead.CharacterPattern;
import triple.glotty.bead.PatternList;
import triple.glotty.util.Logger;

public class LocalDataManager {

    private final Context context;
    /**
     * Each read path opens the patterns file into this field just before readPatternFile reads and
     * closes it.
     */
    private FileInputStream inputStream;
    private OutputStream outputStream;
    private PrintWriter writer;
    /**
     * Set by the most recent constructor call; null until one runs.
     */
    private static LocalDataManager instance;
    private LinkedList<BeadsPattern> patterns;
    /**
     * Cached user list, refreshed from the file by getMyPatterns and edited in place by addPattern
     * and removePattern.
     */
    private LinkedList<BeadsPattern> myPatterns;
    /**
     * Bundled patterns, parsed from the raw resource once and then reused while non-empty.
     */
    private LinkedList<BeadsPattern> staticPatterns;
    private final SharedPreferences preferences;
    private int maxCacheKb;
    private LruCache<String, Bitmap> bitmapCache;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    public LocalDataManager(Context context) {
        this.context = context;
        preferences = this.context.getSharedPreferences("ValnovikPreferences", Context.MODE_PRIVATE);
        instance = this;
        // maxMemory is in bytes, so this is the heap limit in KB; with a 256 MB heap it is 262144
        // KB and the cache gets 32768 KB.
        maxCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024);
        bitmapCache = new BitmapMemoryCache(this, maxCacheKb / 8);
    }

    public static LocalDataManager getInstance() {
        return LocalDataManager.instance;
    }


    private void putPreference(String key, boolean value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        // apply writes to disk in the background, while reads through the same preferences see the
        // new value at once.
        editor.apply();
    }

    public boolean getPreference(String key) {
        // Unset keys read as false, which is how the static-patterns flag starts on a fresh
        // install.
        return this.preferences.getBoolean(key, false);
    }

    public void removePattern(BeadsPattern pattern) {
        // A screen restored after the app was ended may come here before anything read the list.
        if (myPatterns == null) {
            getMyPatterns();
        }
        int index = -1;
        // Matching is by PatternName; the loop keeps the index from the last name match, so at
        // most one entry is removed.
        for (BeadsPattern bp: myPatterns) {
            index = bp.PatternName.equals(pattern.PatternName) ? myPatterns.indexOf(bp) : index;
        }
        if (index > -1) {
            myPatterns.remove(index);
        }

        try {
            // MODE_PRIVATE truncates the file, so it ends up holding only the JSON of the
            // remaining list; failures are only printed.
            outputStream = context.openFileOutput("ValnovikMyPatterns", Context.MODE_PRIVATE);
            writer = new PrintWriter(outputStream);
            writer.print("");
            String jsonString = new Gson().toJson(myPatterns);
            writer.print(jsonString);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addPattern(BeadsPattern pattern) {
        // A screen restored after the app was ended may come here before anything read the list.
        if (myPatterns == null) {
            getMyPatterns();
        }
        int index = -1;
        for (BeadsPattern bp: myPatterns) {
            index = bp.PatternName.equals(pattern.PatternName) ? myPatterns.indexOf(bp) : index;
        }
        if (index > -1) {
            myPatterns.remove(index);
        }
        // A pattern with the same name is replaced, and the new one goes to the front, so saving
        // an edited pattern moves it to position 0.
        myPatterns.addFirst(pattern);
        writePatterns(myPatterns);
    }

    private void writePatterns(LinkedList<BeadsPattern> patterns) {
        try {
            // The file is truncated and rewritten with the whole list as JSON; errors are printed
            // and the in-memory list is kept either way.
            outputStream = context.openFileOutput("ValnovikMyPatterns", Context.MODE_PRIVATE);
            writer = new PrintWriter(outputStream);
            writer.print("");
            String jsonString = new Gson().toJson(patterns);
            writer.print(jsonString);
            writer.flush();
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LinkedList<BeadsPattern> getAllPatterns() {
        if (patterns == null) {
            patterns = new LinkedList<>();
        }

        patterns = getMyPatterns();
        // While the flag is unset, the bundled patterns become the list, are written to the file,
        // and the flag is set so this runs only once.
        if (!getPreference("StaticPatternsLoaded")) {
            patterns = loadStaticPatterns(context);
            writePatterns(patterns);
            putPreference("StaticPatternsLoaded", true);
        }
        // Both fields now point to the same list object, so later adds and removes also change the
        // list this method returned.
        myPatterns = patterns; // TODO determine if still needed
        return patterns;
    }

    public LinkedList<BeadsPattern> getMyPatterns() {
        if (myPatterns == null) {
            myPatterns = new LinkedList<>();
        }
        // Each call rereads the file and replaces any cached list.
        myPatterns = readMyPatterns();
        return myPatterns;
    }

    private LinkedList<BeadsPattern> readMyPatterns() {
        LinkedList<BeadsPattern> patterns = new LinkedList<>();
        try {
            inputStream = context.openFileInput("ValnovikMyPatterns");
            String filePattens = readPatternFile();
            // A missing or empty file gives an empty list; a parse failure is printed, gives an
            // empty list and keeps the unreadable file aside, so the next write does not lose it.
            patterns = TextUtils.isEmpty(filePattens) ? patterns : new Gson()
                    .fromJson(filePattens, new StoredPatternsTypeToken(this).getType());
        } catch (Exception e1) {
            e1.printStackTrace();
            context.getFileStreamPath("ValnovikMyPatterns")
                    .renameTo(context.getFileStreamPath("ValnovikMyPatterns.unreadable"));
        }


        // While some entry carries a 1.0 or 1.1 stamp, that version's upgrade rewrites the file
        // and the list is reread with the upgraded layout. For example, a 1.0 file is rewritten
        // with the installed version name; if that name is 1.2, the next check returns false and
        // the loop ends.
        while (upgradeOldPatterns(patterns)) { // get new patterns
            try {
                inputStream = context.openFileInput("ValnovikMyPatterns");
                String filePattens = readPatternFile();
                // An empty file keeps the list from the previous pass.
                patterns = TextUtils.isEmpty(filePattens) ? patterns : new Gson()
                        .fromJson(filePattens, new UpgradedPatternsTypeToken(this).getType());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return patterns;
    }

    /**
     * Scans entries in order and acts on the first one stamped 1.0 or 1.1, or their -debug forms:
     * it upgrades the whole file and returns true. A 1.2 stamp counts as current, while unknown or
     * empty stamps are only logged and the scan continues.
     */
    private boolean upgradeOldPatterns(LinkedList<BeadsPattern> myPatterns) {
        if (myPatterns != null && myPatterns.size() > 0) {

            for (BeadsPattern bp: myPatterns) {
                if (!TextUtils.isEmpty(bp.AppVersion)) {
                    switch (bp.AppVersion) {
                        case "1.0":
                            upgradeFromV10();
                            return true;
                        case "1.0-debug":
                            upgradeFromV10();
                            return true;
                        case "1.1":
                            upgradeFromV11();
                            return true;
                        case "1.1-debug":
                            upgradeFromV11();
                            return true;
                        case "1.2":
                        case "1.2-debug":
                            break;
                        default:
                            Logger.logError("LocalDataManager", "unknown version found!: "
                                    + bp.AppVersion + " for pattern: " + bp.PatternName);
                            break;
                    }
                } else {
                    Logger.logError("LocalDataManager", "No app version available for pattern: "
                            + bp.PatternName + " unknown: " + bp.AppVersion);
                }
            }

        }
        // False means nothing was upgraded, which is also the result for a null or empty list.
        return false;
    }

    private String readPatternFile() {
        String myPatterns = "";
        try {
            // Each caller has just opened the file into the inputStream field; it is read and
            // closed here.
            if ( inputStream != null ) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                String receiveString;

                // readLine drops line breaks, so the lines are joined with nothing between them.
                while ( (receiveString = bufferedReader.readLine()) != null ) {
                    builder.append(receiveString);
                }
                inputStream.close();
                myPatterns = builder.toString();
            }

        } catch (FileNotFoundException e) {
            Logger.logError("LocalDataManager", "File not found: " + e.toString());
        } catch (IOException e) {
            Logger.logError("LocalDataManager", "Can not read file: " + e.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string comes back when the stream is null or reading fails, and callers treat
        // that as an empty file.
        return myPatterns;
    }

    public LinkedList<BeadsPattern> loadStaticPatterns(Context context) {
        // Parsed only once, so later calls return the same list object, and changes the upgrades
        // make to its entries stay in memory.
        if (staticPatterns == null || staticPatterns.size() == 0) {
            Gson gson = new Gson();
            InputStream inputStream = context.getResources().openRawResource(R.raw.static_patterns);
            staticPatterns = gson.fromJson(new InputStreamReader(inputStream), PatternList.class).static_patterns;
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return staticPatterns;
    }

    public LinkedList<CharacterPattern> loadCharacterPatterns(Context context, int resourceId) throws JSONException {
        LinkedList<CharacterPattern> patterns = new LinkedList<>();

        Gson gson = new Gson();
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        JSONObject json = null;
        try {
            // A malformed document is printed and gives an empty list, but a document without a
            // characters array makes getJSONArray throw to the caller.
            json = new JSONObject(readStream(inputStream));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (json != null) {
            JSONArray array = json.getJSONArray("characters");
            for (int i=0; i<array.length(); i++) {
                // Each element is taken as a string and parsed by Gson; for object elements,
                // getString yields their JSON text.
                patterns.add(
                    gson.fromJson(array.getString(i), CharacterPattern.class)
                );
            }
        }
        return patterns;
    }

    static private String readStream(InputStream stream) {
        // \A matches only at the start of input, so the single token is the whole stream, and an
        // empty stream gives "".
        Scanner s = new Scanner(stream).useDelimiter("\\A");
        String text = s.hasNext() ? s.next() : "";
        // Closing the scanner closes the stream too.
        s.close();
        return text;
    }


    /* Checks if external storage is available for read and write */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means the storage is mounted with read and write access.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    /* Checks if external storage is available to at least read */
    public static boolean isExternalStorageUsable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static File getPicturesFolder(String albumName) {
        // Get the directory in the public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), albumName);
        // mkdir also returns false when the folder already exists, so the log appears even though
        // the folder is usable; only one folder level is created.
        if (!file.mkdir()) {
            Logger.logError("LocalDataManager", "Directory not created");
        }
        return file;
    }

    private void upgradeFromV10() {
        LinkedList<BeadsPattern> backupPatterns = new LinkedList<>();
        LinkedList<BeadsPattern> oldPatterns = new LinkedList<>();
        LinkedList<BeadsPattern> allPatterns = new LinkedList<>();

        PackageManager manager = context.getPackageManager();
        String ver;

        // With no readable version name, entries are stamped 1.1, so the upgrade loop next runs
        // the 1.1 upgrade on them.
        ver = "1.1";

        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null && info.versionName != null && !TextUtils.isEmpty(info.versionName)) {
            ver = info.versionName;
        }

        backupPatterns = loadStaticPatterns(context);
        try {

            inputStream = context.openFileInput("ValnovikMyPatterns");
            String filePattens = readPatternFile();
            // The existing file is parsed with the 1.0 layout.
            oldPatterns = TextUtils.isEmpty(filePattens) ? oldPatterns : new Gson()
                    .fromJson(filePattens, new PatternsFromV10TypeToken(this).getType());
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // User patterns come first and the bundled ones after; all are stamped with the current
        // version, marked editable, and the combined list replaces the file.
        for (BeadsPattern cp: oldPatterns) {
            cp.AppVersion = ver;
            cp.Editable = true;
            allPatterns.add(cp);
        }

        for (BeadsPattern bp: backupPatterns) {
            bp.AppVersion = ver;
            bp.Editable = true;
            allPatterns.add(bp);
            // Setting the flag keeps getAllPatterns from adding the bundled patterns again.
            putPreference("StaticPatternsLoaded", true);
        }

        writePatterns(allPatterns);
    }

    private void upgradeFromV11() {
        Logger.logDebug("LocalDataManager", "update to 1 dot 2");

        LinkedList<BeadsPattern> allPatterns = new LinkedList<>();
        LinkedList<BeadsPattern> oldPatterns = new LinkedList<>();

        PackageManager manager = context.getPackageManager();

        try {
            inputStream = context.openFileInput("ValnovikMyPatterns");
            String filePattens = readPatternFile();
            // The existing file is parsed with the 1.1 layout.
            oldPatterns = TextUtils.isEmpty(filePattens) ? oldPatterns : new Gson()
                    .fromJson(filePattens, new PatternsFromV11TypeToken(this).getType());

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The 1.2 fallback makes the entries fall into the current-version case, so the upgrade
        // loop stops even without a readable version name.
        String ver = (info != null && info.versionName != null
                && !TextUtils.isEmpty(info.versionName)) ? info.versionName : "1.2";

        // Only the stamps change; unlike the 1.0 upgrade, no bundled patterns are added and
        // Editable stays as parsed.
        for (BeadsPattern cp: oldPatterns) {
            cp.AppVersion = ver;
            allPatterns.add(cp);
        }

        writePatterns(allPatterns);
    }

    public void saveBitmap(Bitmap image, String imageFileName) {
        // Images are stored as the name plus .jpeg in private storage; hasSavedBitmap, loadBitmap
        // and deleteBitmap use the same naming rule.
        imageFileName = imageFileName + ".jpeg";

        FileOutputStream fos = null;
        try {
            fos = context.openFileOutput(imageFileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Saved as JPEG at quality 92. The memory cache is not touched, so loadBitmap returns
        // whatever is already cached under that name first.
        image.compress(Bitmap.CompressFormat.JPEG, 92, fos);
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean hasSavedBitmap(String imageFileName) {
        try {
            // Existence is tested by opening and closing the file, and any IO failure counts as
            // absent.
            context.openFileInput(imageFileName + ".jpeg").close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public Bitmap loadBitmap(String imageFileName) {
        // Cache first; on a miss the file is decoded and cached. A missing file returns null, and
        // so does one that fails to decode, which is then not cached.
        Bitmap bm = getCachedBitmap(imageFileName);
        if (bm == null) {
            FileInputStream fis = null;
            try {
                fis = context.openFileInput(imageFileName + ".jpeg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }

            bm = BitmapFactory.decodeStream(fis);
            try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            cacheBitmap(imageFileName, bm);
        }
        return bm;
    }

    public boolean deleteBitmap(String imageFileName) {
        File dir = new File(getFilesDirPath());

        // Get a handle that points to the file.
        File file = new File(dir, imageFileName + ".jpeg");

        // Delete it.
        bitmapCache.remove(imageFileName);

        // The cache entry is dropped even if the file delete fails; the result tells whether the
        // file was deleted.
        return file.delete();
    }

    public String getFilesDirPath() {
        File file = context.getFilesDir();
        return file.getAbsolutePath();
    }

    // bitmap caching
    private void cacheBitmap(final String key, final Bitmap bm) {
        // LruCache does not accept null values
        if (bm != null && getCachedBitmap(key) == null) {
                // An entry already present under the key is never replaced here.
                bitmapCache.put(key, bm);
        }
    }

    private Bitmap getCachedBitmap(final String key) {
        // A hit also marks the entry as most recently used, which delays its eviction.
        return bitmapCache.get(key);
    }
}
