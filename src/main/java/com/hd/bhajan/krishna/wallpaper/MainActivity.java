/*
 * Runs all its work in onCreate: it inflates activity_main, fills the grid from MyAdapter and, on
 * a tap, starts WallpaperFullImageActivity with the tapped position in the int extra "id".
 */
package com.hd.bhajan.krishna.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.hd.bhajan.krishna.R;

/**
 * The launcher: a grid of all wallpapers. Tapping cell i opens it full screen at page i.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new MyAdapter(this));
        // The extra carries the adapter position i, not the row id that the listener also
        // receives.
        gridView.setOnItemClickListener((parent, view, i, id) ->
                startActivity(new Intent(this, WallpaperFullImageActivity.class).putExtra("id", i)));
    }
}
