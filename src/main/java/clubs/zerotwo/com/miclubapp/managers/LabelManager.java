package clubs.zerotwo.com.miclubapp.managers;

import android.app.Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's labels, as the server sent them, in the file labels.json of the app's files
 * folder.
 */
public class LabelManager {

    private static final String FILE_NAME = "labels.json";

    private static LabelManager instance;

    public static synchronized LabelManager getInstance() {
        if (instance == null) {
            instance = new LabelManager();
        }
        return instance;
    }

    /**
     * Writes json to labels.json, replacing what was there.
     */
    public void saveFile(Activity activity, String json) throws IOException {
        // The file goes in the app's private files folder, which is removed when the app is
        // uninstalled.
        File file = new File(activity.getFilesDir(), FILE_NAME);
        // FileOutputStream truncates the existing file first. An IOException partway through
        // leaves it empty or partly written, and try-with-resources still closes the stream.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            // A null json throws NullPointerException after the file has already been truncated.
            writer.write(json);
        }
    }
}
