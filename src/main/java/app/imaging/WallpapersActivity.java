/*
 * Builds a two-column grid of wallpapers, read once from the bundled wallpapers.json asset, and
 * narrows it as the user types. onCreate loads the list through loadWallpapers and hands it to a
 * WallpaperGridAdapter kept in a field. It then wires the search field so that each edit passes
 * the whole current text to the adapter's filter. A failure to read or parse the asset is not
 * recovered from; it surfaces as an IllegalStateException while the activity is created.
 */
package app.imaging;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ronald.magenta.oreo.iconpack.p2.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: the wallpapers of assets/wallpapers.json as a grid, with a search field.
 */
public class WallpapersActivity extends AppCompatActivity {
    /**
     * Held in a field because the text watcher reaches it after onCreate has returned.
     */
    public WallpaperGridAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpapers);
        RecyclerView grid = findViewById(R.id.wallpapers_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new WallpaperGridAdapter(this, loadWallpapers());
        grid.setAdapter(adapter);
        EditText search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged sees the text after the edit, so the filter always gets the
                // full query rather than the changed span; clearing the field passes an empty
                // string.
                adapter.filter(s.toString());
            }
        });
    }

    /**
     * Parses the asset as a JSON array, in file order; every element needs string fields name,
     * author, url and thumbUrl, and one missing field aborts the whole load rather than skipping
     * that entry.
     */
    public List<Wallpaper> loadWallpapers() {
        List<Wallpaper> wallpapers = new ArrayList<>();
        try (InputStream in = getAssets().open("wallpapers.json")) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                wallpapers.add(new Wallpaper(item.getString("name"), item.getString("author"),
                        item.getString("url"), item.getString("thumbUrl")));
            }
        } catch (IOException | JSONException e) {
            // IOException and JSONException are both checked, so they are rewrapped to let
            // onCreate call this without a throws clause.
            throw new IllegalStateException("Could not read the wallpapers", e);
        }
        return wallpapers;
    }
}
