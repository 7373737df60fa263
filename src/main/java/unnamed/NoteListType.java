package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/** Gson's type of a lesson's notes file: a list of TabNote. */
public final class NoteListType extends TypeToken<ArrayList<TabNote>> {
}
