/*
 * Builds a new tile list on each call, always in the same order, so two calls with the same flag
 * yield tiles at the same positions.
 */
package data;

import android.content.Context;

import com.ixrevio.mbbsquestionbank.R;

import java.util.ArrayList;

import models.CategoryItem;

/** The university tiles (name = branch code, description = label), plus the Model Papers tile "m" when asked. */
public class Universities {
    public static ArrayList<CategoryItem> load(Context context, boolean withModelPapers) {
        ArrayList<CategoryItem> list = new ArrayList<>();
        add(list, "rg", "RGUHS", R.drawable.rg);
        add(list, "ku", "KUHS", R.drawable.ku);
        add(list, "ru", "RUHS", R.drawable.ru);
        add(list, "mp", "MPMSU", R.drawable.mp);
        add(list, "nt", "NTRUHS", R.drawable.nt);
        add(list, "wb", "WBUHS", R.drawable.wb);
        add(list, "vn", "VNSGU", R.drawable.vn);
        add(list, "mu", "MUHS", R.drawable.mu);
        add(list, "bf", "BFUHS", R.drawable.bf);
        add(list, "hn", "HNBUMU", R.drawable.hn);
        add(list, "kn", "KNRUHS", R.drawable.kn);
        if (withModelPapers) {
            // The "m" tile is appended last and only when asked for; UniversityAdapter tells it
            // apart by this name.
            add(list, "m", "Model Papers", R.drawable.m);
        }
        return list;
    }

    private static void add(ArrayList<CategoryItem> list, String code, String label, int image) {
        // The code fills both the first and the fourth CategoryItem argument, so add(list, "ku",
        // "KUHS", ...) gives a tile whose name and fourth field are both "ku".
        list.add(new CategoryItem(code, label, image, code));
    }
}
