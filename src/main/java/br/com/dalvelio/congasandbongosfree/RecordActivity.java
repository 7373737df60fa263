/*
 * Shows a full-screen dialog-style screen with four tabs for saved recordings, lessons, drum loops
 * and songs, and turns a pick on any tab into a call on the playback service. Data is loaded from
 * the service's library once per creation into static fields, because the four tab fragments are
 * static nested classes that read those fields and the static list views directly. One shared
 * button changes its label and action with the current tab: edit mode for recordings, sort order
 * for lessons, nothing for loops, and search or back for songs. A flag decides whether leaving the
 * screen releases the service: every play or open action clears it first.
 */
package br.com.dalvelio.congasandbongosfree;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Hosts the tab pager and the shared button, and owns the loading, filtering and sorting helpers
 * that write the static lists the fragments display.
 */
public class RecordActivity extends android.support.v4.app.f {

	/**
	 * Must be set through setService before the screen is created, since onCreate reads the
	 * library from it at once without a null check.
	 */
	private static PlayerService service;

	/**
	 * Fetched again from the library after each rename or delete, so row positions always index
	 * the current array.
	 */
	private static String[] recordNames;
	/**
	 * Parallel to loopBpms: the loop at index i has the tempo loopBpms[i], and loop rows rely on
	 * both arrays having the same length.
	 */
	private static String[] loopNames;
	private static int[] loopBpms;
	/**
	 * Full song catalogue in library order; artists point into it by index ranges, so it must not
	 * be reordered.
	 */
	private static ArrayList<Song> allSongs;
	private static ArrayList<Artist> artists;
	/**
	 * Whatever the song view shows at the moment, either one artist's slice of allSongs or the
	 * result of a search, sorted by title in both cases.
	 */
	private static ArrayList<Song> shownSongs;
	/**
	 * -1 means the songs tab shows the artist list. Any other value means it shows songs. A search
	 * stores -2 here so the tab stays on the song view.
	 */
	private static int selectedArtist = -1;
	/**
	 * Each entry has the form title;stars, for example Samba;3, and sortLessons reorders this
	 * array in place.
	 */
	private static String[] lessonNames;
	private String[] sortOptions;
	/**
	 * Set to true on each creation and cleared right before any action that hands playback to the
	 * service, so onDestroy only releases the service when the user left without starting
	 * anything.
	 */
	private static boolean releaseOnDestroy;
	/**
	 * Static so that a recreated recordings fragment can rebuild either the play list or the edit
	 * list to match the button label.
	 */
	private static boolean editMode;

	protected TextView titleView;
	protected Button closeButton;
	protected RelativeLayout outsideLayout;
	protected LinearLayout dialogLayout;
	/**
	 * The list views and the shared button are static so that the static fragment classes and the
	 * static helpers can reach them; each is replaced whenever its view is inflated again.
	 */
	protected static ListView recordsList;
	protected static ListView lessonsList;
	protected static ListView loopsList;
	protected static ListView songsList;
	public static Button editButton;

	/**
	 * Call this before starting the screen, because onCreate and every row action call into the
	 * stored service.
	 */
	public static void setService(PlayerService s) {
		service = s;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The steps below must run in order: the button and the data fields are filled before the
		// saved tab is restored and before the lessons are sorted.
		super.onCreate(savedInstanceState);

		// Remove notification bar
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.dialog_records);

		// Resetting both flags here means a new screen always starts in play mode and releases the
		// service unless an action clears the flag again.
		releaseOnDestroy = true;
		editMode = false;

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Converts a fixed width of 430 density-independent units into pixels, for example 860
		// pixels on a screen with density 2.0, while the height follows the content.
		float width = 430.0f * metrics.density;
		getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);

		final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
		// Tabs are added in the order recordings, lessons, loops, songs, and the indices 0 to 3
		// used by the button and by the pager adapter depend on that order.
		tabLayout.a(tabLayout.a().a(
				getResources().getString(R.string.record_recordings)));
		tabLayout.a(tabLayout.a().a(
				getResources().getString(R.string.record_lessons)));
		tabLayout.a(tabLayout.a().a(
				getResources().getString(R.string.record_loops)));
		tabLayout.a(tabLayout.a().a(
				getResources().getString(R.string.record_songs)));
		tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

		final ViewPager pager = (ViewPager) findViewById(R.id.pager);
		// The page count comes from the tab layout, so the adapter builds exactly one fragment for
		// each of the four tabs.
		RecordPagerAdapter recordPagerAdapter = new RecordPagerAdapter(f(),
				tabLayout.getTabCount());
		pager.setAdapter(recordPagerAdapter);
		pager.a(new TabLayout.g(tabLayout));
		// Of the three callbacks, only the first one does work: it saves the chosen tab index,
		// sets the shared button to match that tab, and moves the pager to the same index.
		tabLayout.a(new TabLayout.c_2() {

			@Override
			public void a(TabLayout.f tab) {
				// The saved index is read back at the end of onCreate, so the screen reopens on
				// the tab the user left.
				Settings.setLastTab(tab.c());
				switch (tab.c()) {
				case 0:
					editButton.setVisibility(View.VISIBLE);
					editButton.setEnabled(true);
					if (editMode) {
						editButton.setText(R.string.dialog_ok);
					} else {
						editButton.setText(R.string.dialog_edit);
					}
					break;
				case 1:
					editButton.setVisibility(View.VISIBLE);
					editButton.setEnabled(true);
					editButton.setText(R.string.record_sort);
					break;
				case 2:
					editButton.setVisibility(View.INVISIBLE);
					editButton.setEnabled(false);
					break;
				case 3:
					editButton.setVisibility(View.VISIBLE);
					editButton.setEnabled(true);
					// A value of -2 left over from a search keeps the Back label but skips
					// reloading, so the search results stay visible; a value of 0 or more reloads
					// that artist's songs.
					if (selectedArtist == -1) {
						editButton.setText(R.string.record_find);
					} else {
						editButton.setText(R.string.record_back);
						if (selectedArtist >= 0)
							loadArtistSongs(selectedArtist);
					}
					break;
				}
				pager.setCurrentItem(tab.c());
			}

			@Override
			public void b(TabLayout.f tab) {
			}

			@Override
			public void c(TabLayout.f tab) {
			}
		});

		titleView = (TextView) findViewById(R.id.textTitle);
		closeButton = (Button) findViewById(R.id.buttonClose);
		editButton = (Button) findViewById(R.id.buttonEdit);
		outsideLayout = (RelativeLayout) findViewById(R.id.transparentLayout);
		dialogLayout = (LinearLayout) findViewById(R.id.grayLayout);

		closeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});

		// A touch on the transparent area around the panel closes the screen.
		outsideLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return false;
			}
		});

		// Returning true consumes every touch on the gray panel itself.
		dialogLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		titleView.setText(R.string.app_name);
		// All lists are read here on each creation, so changes made elsewhere show up the next
		// time the screen opens.
		recordNames = service.getLibrary().getRecordNames();
		loopNames = LoopLibrary.getNames();
		loopBpms = LoopLibrary.getBpms();

		allSongs = service.getLibrary().getAllSongs();
		artists = service.getLibrary().getArtists();

		lessonNames = service.getLibrary().getLessonNames();
		// The order of this array matters: the sort handler treats item 0 as sort by stars and any
		// other item as sort by title.
		sortOptions = getResources().getStringArray(R.array.sortLessons);

		editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The action follows the pager's current page, not the label, and page 2 (loops)
				// has no case, so a click there does nothing.
				switch (pager.getCurrentItem()) {
				case 0:
					// Toggling rebuilds the recordings list through the fragment kept by the pager
					// adapter, switching between rows with play and export buttons and rows with
					// rename and delete buttons.
					editMode = !editMode;
					if (editMode) {
						editButton.setText(R.string.dialog_ok);
						recordsFragment.showEditRecords();
					} else {
						editButton.setText(R.string.dialog_edit);
						recordsFragment.showRecords();
					}
					break;
				case 1:
					AlertDialog.Builder builder = new AlertDialog.Builder(
							RecordActivity.this);
					builder.setTitle(R.string.record_sort_by);
					builder.setItems(sortOptions,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									if (which == 0) {
										Settings.setSortByStars(true);
									} else {
										Settings.setSortByStars(false);
									}
									// Sorting rearranges lessonNames in place, and the lessons
									// adapter was built over that same array, so notifying it is
									// enough to redraw the rows in the new order.
									sortLessons();
									((ArrayAdapter) lessonsList.getAdapter()).notifyDataSetChanged();
								}
							});
					builder.create().show();
					break;
				case 3:
					// Any value other than -1 means the song view is open, so the button acts as
					// Back and returns to the artist list; otherwise it opens the search prompt.
					if (selectedArtist != -1) {
						selectedArtist = -1;
						songsFragment.showArtists();
						editButton.setText(R.string.record_find);
					} else {
						final AlertDialog.Builder dialog = new AlertDialog.Builder(
								RecordActivity.this);
						dialog.setTitle(R.string.record_find_song);

						final EditText text = new EditText(RecordActivity.this);
						text.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_NORMAL);
						dialog.setView(text);

						dialog.setPositiveButton(R.string.record_find,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										String name = text.getText()
												.toString();
										// An empty search closes the prompt and changes nothing.
										if (name.equals("")) {
											dialog.cancel();
											return;
										}
										// The search replaces shownSongs before the check below,
										// so the result is empty when nothing matched, and in that
										// case only a toast is shown and the current list stays as
										// it is.
										filterSongs(name);
										if (shownSongs.size() == 0) {
											Toast.makeText(
													RecordActivity.this,
													R.string.record_no_song_found,
													Toast.LENGTH_SHORT).show();
										} else {
											// Any value other than -1 marks the song view as
											// active. Here -2 is the marker, not an artist the user
											// picked.
											selectedArtist = -2;
											songsFragment.showSongs();
											editButton
													.setVisibility(View.VISIBLE);
											editButton.setEnabled(true);
											editButton
													.setText(R.string.record_back);
										}
										dialog.cancel();
									}
								});
						dialog.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								});
						dialog.show();
					}
					break;
				}
			}
		});
		// Default label; if the saved tab is not the recordings tab, the tab callback sets a
		// different label.
		editButton.setText(R.string.dialog_edit);

		// Restores the tab saved by the tab callback from the previous visit.
		pager.setCurrentItem(Settings.getLastTab());

		// The initial sort uses the saved choice of sort order.
		sortLessons();
	}

	/**
	 * Each field holds the latest fragment the pager adapter built for that tab, and the button
	 * handler calls its show methods to rebuild the list.
	 */
	RecordsFragment recordsFragment;
	LessonsFragment lessonsFragment;
	LoopsFragment loopsFragment;
	SongsFragment songsFragment;

	/**
	 * Maps page indices 0 to 3 to new fragment instances, using the same order as the tabs.
	 */
	public class RecordPagerAdapter extends android.support.v4.app.m {
		int pageCount;

		public RecordPagerAdapter(android.support.v4.app.j fm, int pageCount) {
			super(fm);
			this.pageCount = pageCount;
		}

		// Creates the fragment shown in the given tab
		@Override
		public Fragment a(int position) {
			// Each branch also stores the new fragment in the matching field, so the button
			// handler always reaches the most recently built instance.
			switch (position) {
			case 0:
				recordsFragment = new RecordsFragment();
				return recordsFragment;
			case 1:
				lessonsFragment = new LessonsFragment();
				return lessonsFragment;
			case 2:
				loopsFragment = new LoopsFragment();
				return loopsFragment;
			case 3:
				songsFragment = new SongsFragment();
				return songsFragment;
			default:
				// Never reached for the four tabs, since the page count equals the tab count.
				return null;
			}
		}

		@Override
		public int getCount() {
			return pageCount;
		}
	}

	/**
	 * Releases the playback service only when the screen closes without starting playback, a
	 * lesson, a video or an export, and ignores any error thrown by the release.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (releaseOnDestroy)
				service.release();
		} catch (Exception e) {
		}
	}

	/**
	 * Lists the saved recordings and can switch between play rows and edit rows; the choice
	 * follows the shared editMode flag.
	 */
	public static class RecordsFragment extends Fragment {
		// Builds the tab's view
		@Override
		public View a(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.records_tab_records,
					container, false);

			recordsList = (ListView) rootView.findViewById(R.id.listRecords);

			// Reading editMode here keeps the list in step with the button label when the page
			// view is rebuilt.
			if (editMode) {
				showEditRecords();
			} else {
				showRecords();
			}
			return rootView;
		}

		/**
		 * Play mode: a tap on a row or on its play button plays the recording, and the export
		 * button asks for a file name first.
		 */
		public void showRecords() {
			if (recordNames != null) {
				recordsList.setAdapter(new RecordPlayAdapter(o(),
						R.layout.record_play_row, recordNames));
			}
			recordsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					// Clearing the flag before playback starts keeps onDestroy from releasing the
					// service that is about to play.
					releaseOnDestroy = false;
					q().finish();
					service.getLibrary().play(recordNames[pos], false, false,
							false);
				}
			});
		}

		/**
		 * Edit mode drops the row tap handler, so only the rename and delete buttons inside each
		 * row respond.
		 */
		public void showEditRecords() {
			if (recordNames != null) {
				if (recordNames.length >= 0) {
					recordsList.setAdapter(new RecordEditAdapter(o(),
							R.layout.record_edit_row, recordNames));
				}
				recordsList.setOnItemClickListener(null);
			}
		}

		/**
		 * Builds a fresh row for each position and ignores convertView, so every row gets its own
		 * listeners bound to its position.
		 */
		class RecordPlayAdapter extends ArrayAdapter<String> {
			public RecordPlayAdapter(Context context, int resource,
					String[] objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createRecordPlayRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createRecordPlayRow(position, parent);
			}

			public View createRecordPlayRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.record_play_row, parent, false);
				TextView textView = (TextView) view
						.findViewById(R.id.textView);
				textView.setText(recordNames[position]);

				Button button = (Button) view.findViewById(R.id.buttonPlay);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						releaseOnDestroy = false;
						q().finish();
						service.getLibrary().play(recordNames[position], false,
								false, false);
					}
				});

				// The export prompt starts with the recording's name fully selected, so typing
				// replaces it.
				button = (Button) view.findViewById(R.id.buttonMp3);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final AlertDialog.Builder dialog = new AlertDialog.Builder(
								getContext());
						dialog.setTitle(R.string.record_export_file_as);

						final EditText text = new EditText(getContext());
						text.setText(recordNames[position]);
						text.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_NORMAL);
						text.selectAll();
						dialog.setView(text);

						dialog.setPositiveButton(R.string.dialog_export,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										String name = text.getText()
												.toString().trim();
										// A name that is empty after trimming leaves the screen
										// open and exports nothing.
										if (name.equals(""))
											return;

										// Like playback, an export clears the release flag so the
										// service is not released when the screen closes.
										releaseOnDestroy = false;
										q().finish();
										service.getLibrary().exportRecord(
												recordNames[position], name);
									}
								});
						dialog.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.dismiss();
									}
								});
						dialog.show();
					}
				});

				return view;
			}
		}

		/**
		 * Edit rows carry rename and delete buttons that change the library and then rebuild the
		 * list from a fresh copy of the names.
		 */
		class RecordEditAdapter extends ArrayAdapter<String> {
			public RecordEditAdapter(Context context, int resource,
					String[] objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createRecordEditRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createRecordEditRow(position, parent);
			}

			public View createRecordEditRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.record_edit_row, parent, false);
				TextView textView = (TextView) view
						.findViewById(R.id.textView);
				textView.setText(recordNames[position]);

				Button buttonRename = (Button) view
						.findViewById(R.id.buttonRename);
				Button buttonDelete = (Button) view
						.findViewById(R.id.buttonDelete);

				buttonRename.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final AlertDialog.Builder dialog = new AlertDialog.Builder(
								getContext());
						dialog.setTitle(R.string.record_new_name);

						final EditText text = new EditText(getContext());
						text.setText(recordNames[position]);
						text.setInputType(InputType.TYPE_CLASS_TEXT
								| InputType.TYPE_TEXT_VARIATION_NORMAL);
						text.selectAll();
						dialog.setView(text);

						dialog.setPositiveButton(R.string.dialog_ok,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										String name = text.getText()
												.toString().trim();
										if (name.equals("")) {
											return;
										}
										// Renaming to the same name, compared without case, is a
										// no-op, so Song and song count as unchanged.
										if (name.compareToIgnoreCase(recordNames[position]) == 0) {
											return;
										}
										// Rejects any new name already used by another recording,
										// compared without case, so two recordings never differ
										// only by case.
										boolean hasRepeated = false;
										for (String n : recordNames) {
											if (name.compareToIgnoreCase(n) == 0) {
												hasRepeated = true;
												break;
											}
										}
										if (hasRepeated) {
											Toast.makeText(getContext(),
													R.string.record_name_alredy_in_use,
													Toast.LENGTH_LONG).show();
											return;
										}
										// After the rename the names are fetched again and the
										// list rebuilt, because the position order may have
										// changed.
										service.getLibrary().renameRecord(
												recordNames[position], name);
										recordNames = service.getLibrary()
												.getRecordNames();
										showEditRecords();
									}
								});
						dialog.setNegativeButton(R.string.dialog_cancel,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int whichButton) {
										dialog.cancel();
									}
								});
						dialog.show();
					}
				});

				// Deletion asks for confirmation first; only the yes button touches the library.
				buttonDelete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						final String alert = getContext().getResources()
								.getString(
										R.string.record_recording_delete_message);
						final String yes = getContext().getResources()
								.getString(R.string.dialog_yes);
						final String no = getContext().getResources()
								.getString(R.string.dialog_no);
						AlertDialog dialog = new AlertDialog.Builder(
								getContext()).create();
						dialog.setTitle(R.string.app_name);
						dialog.setMessage(alert);
						dialog.setIcon(R.drawable.ic_launcher);
						dialog.setButton(yes,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										service.getLibrary().deleteRecord(
												recordNames[position]);
										dialog.dismiss();
										// Refreshing the array keeps the positions captured by the
										// new rows in step with the library after the deletion.
										recordNames = service.getLibrary()
												.getRecordNames();
										showEditRecords();
									}
								});
						dialog.setButton2(no,
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								});
						dialog.show();
					}
				});

				return view;
			}
		}
	}

	/**
	 * Lists the lessons; a row tap or the lesson button opens the lesson, the play button plays
	 * it, and a third button opens its video through the library.
	 */
	public static class LessonsFragment extends Fragment {
		// Builds the tab's view
		@Override
		public View a(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.records_tab_lessons,
					container, false);

			lessonsList = (ListView) rootView.findViewById(R.id.listLessons);
			// The adapter wraps the same lessonNames array that sortLessons reorders, which is why
			// a notify call is enough after a sort.
			lessonsList.setAdapter(new LessonAdapter(q(),
					R.layout.lesson_row, lessonNames));
			lessonsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					releaseOnDestroy = false;
					q().finish();
					service.getLibrary().openLesson(lessonNames[pos]);
				}
			});

			return rootView;
		}

		public class LessonAdapter extends ArrayAdapter<String> {
			public LessonAdapter(Context context, int resource, String[] objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createLessonRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createLessonRow(position, parent);
			}

			/**
			 * Splits each entry into its title and a star string; for Samba;3 the row shows Samba
			 * and three star symbols.
			 */
			public View createLessonRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.lesson_row, parent, false);

				TextView textView = (TextView) view.findViewById(R.id.textView);
				textView.setText(getLessonTitle(lessonNames[position]));

				TextView summaryView = (TextView) view
						.findViewById(R.id.summaryView);
				summaryView.setText(getLessonStars(lessonNames[position]));

				Button button = (Button) view.findViewById(R.id.buttonPlay);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						releaseOnDestroy = false;
						q().finish();
						// Passing true as the second argument is the only difference from playing
						// a recording, where the same call gets false.
						service.getLibrary().play(lessonNames[position], true,
								false, false);
					}
				});

				button = (Button) view.findViewById(R.id.buttonLesson);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						releaseOnDestroy = false;
						q().finish();
						service.getLibrary().openLesson(lessonNames[position]);
					}
				});

				button = (Button) view.findViewById(R.id.buttonYoutube);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						releaseOnDestroy = false;
						q().finish();
						service.getLibrary().openYoutube(lessonNames[position]);
					}
				});

				return view;
			}

			private String getLessonTitle(String names) {
				String[] p = names.split(";");
				return p[0];
			}

			/**
			 * The second field must parse as an integer; with 0 or a negative number the loop does
			 * not run and the summary is empty.
			 */
			private String getLessonStars(String names) {
				String[] p = names.split(";");
				int stars = Integer.parseInt(p[1]);
				String result = "";
				for (int i = 1; i <= stars; i++) {
					result += "\u2605";
				}
				return result;
			}
		}
	}

	/**
	 * Lists the built-in loops with their tempos, and a tap plays the loop with that index through
	 * the service.
	 */
	public static class LoopsFragment extends Fragment {
		// Builds the tab's view
		@Override
		public View a(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.records_tab_loops,
					container, false);

			loopsList = (ListView) rootView.findViewById(R.id.listLoops);
			loopsList.setAdapter(new LoopAdapter(q(),
					R.layout.song_row, loopNames));
			loopsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					releaseOnDestroy = false;
					q().finish();
					// The list position is passed straight through as the loop index, so the list
					// order must match the order of the library's loop names.
					service.playLoop(pos);
				}
			});

			return rootView;
		}

		class LoopAdapter extends ArrayAdapter<String> {
			public LoopAdapter(Context context, int resource, String[] objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createLoopRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createLoopRow(position, parent);
			}

			public View createLoopRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.song_row, parent, false);
				TextView textView = (TextView) view.findViewById(R.id.textView);
				TextView summaryView = (TextView) view
						.findViewById(R.id.summaryView);

				textView.setText(loopNames[position]);
				// Shows the tempo from the parallel array, for example 120 BPM for a value of 120.
				summaryView.setText(loopBpms[position] + " BPM");

				return view;
			}
		}
	}

	/**
	 * Shows either the artist list or a song list in the same list view; selectedArtist decides
	 * which one, and the shared button switches back.
	 */
	public static class SongsFragment extends Fragment {
		// Builds the tab's view
		@Override
		public View a(LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.records_tab_songs,
					container, false);

			songsList = (ListView) rootView.findViewById(R.id.listSongs);
			// Rebuilding the page restores the same view: -1 shows artists, 0 or more reloads that
			// artist's songs, and -2 reuses the search results kept in the static list.
			if (selectedArtist == -1) {
				showArtists();
			} else {
				if (selectedArtist >= 0)
					loadArtistSongs(selectedArtist);
				showSongs();
			}

			return rootView;
		}

		/**
		 * The adapter is replaced only when there are songs, so an empty or null list leaves the
		 * previous adapter in place while the tap handler still changes.
		 */
		public void showSongs() {
			if ((shownSongs != null) && (shownSongs.size() > 0)) {
				songsList.setAdapter(new SongAdapter(o(),
						R.layout.song_row, shownSongs));
			}
			songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					releaseOnDestroy = false;
					q().finish();
					// A position outside shownSongs throws, and the exception is dropped after the
					// release flag has already been cleared.
					try {
						Song song = shownSongs.get(pos);
						service.getLibrary().playSong(song);
					} catch (Exception ex) {
					}
				}
			});
		}

		/**
		 * As with songs, an empty or null artist list keeps the previous adapter, but the tap
		 * handler always switches to artist selection.
		 */
		public void showArtists() {
			if ((artists != null) && (artists.size() > 0)) {
				songsList.setAdapter(new ArtistAdapter(o(),
						R.layout.artist_row, artists));
			}
			songsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int pos,
						long id) {
					try {
						// The list position becomes the artist index, so the artist order shown
						// must match the order of the library's artists.
						selectedArtist = pos;
						loadArtistSongs(selectedArtist);
						showSongs();
						editButton.setVisibility(View.VISIBLE);
						editButton.setEnabled(true);
						editButton.setText(R.string.record_back);
					} catch (Exception ex) {
					}
				}
			});
		}

		public class ArtistAdapter extends ArrayAdapter<Artist> {
			public ArtistAdapter(Context context, int resource,
					ArrayList<Artist> objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createArtistRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createArtistRow(position, parent);
			}

			public View createArtistRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.artist_row, parent, false);
				TextView textView = (TextView) view.findViewById(R.id.textView);
				TextView summaryView = (TextView) view
						.findViewById(R.id.summaryView);
				try {
					textView.setText(artists.get(position).getName());
					// The summary joins a label and the song count with a space; any failure
					// leaves the row's text unset instead of failing the list.
					summaryView.setText(r().getString(
							R.string.record_songs_size)
							+ " " + artists.get(position).getSongCount());
				} catch (Exception ex) {
				}

				return view;
			}
		}

		public class SongAdapter extends ArrayAdapter<Song> {
			public SongAdapter(Context context, int resource,
					ArrayList<Song> objects) {
				super(context, resource, objects);
			}

			@Override
			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				return createSongRow(position, parent);
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				return createSongRow(position, parent);
			}

			public View createSongRow(final int position, ViewGroup parent) {
				View view = F().inflate(
						R.layout.song_row, parent, false);
				TextView textView = (TextView) view.findViewById(R.id.textView);
				TextView summaryView = (TextView) view
						.findViewById(R.id.summaryView);
				// A failing lookup leaves the row blank instead of stopping the list from drawing.
				try {
					textView.setText(shownSongs.get(position).getTitle());
					summaryView.setText(shownSongs.get(position).getSummary());
				} catch (Exception ex) {
				}
				return view;
			}
		}
	}

	/**
	 * Fills shownSongs with one artist's songs; each artist covers a run of consecutive songs in
	 * allSongs starting at its first index.
	 */
	private static void loadArtistSongs(int artist) {
		shownSongs = new ArrayList<Song>();
		if ((allSongs != null) && (allSongs.size() > 0)) {
			// The artist index is not range-checked here; callers pass a list position or the
			// stored selection.
			final Artist selected = artists.get(artist);
			// For a first index of 10 and a count of 3, this copies the songs at indices 10, 11
			// and 12.
			for (int i = selected.getFirstSongIndex(); i < selected
					.getFirstSongIndex() + selected.getSongCount(); i++) {
				shownSongs.add(allSongs.get(i));
			}
			// Sorts by title without regard to case; a null song, or an error while comparing,
			// counts as equal, so such pairs keep their order.
			Collections.sort(shownSongs, new Comparator() {
				public int compare(Object o1, Object o2) {
					return compareSongs((Song) o1, (Song) o2);
				}

				public int compareSongs(Song o1, Song o2) {
					int result = 0;
					if ((o1 == null) || (o2 == null))
						return 0;
					try {
						result = o1.getTitle().compareToIgnoreCase(
								o2.getTitle());
					} catch (Exception ex) {
					}
					return result;
				}
			});
		}
	}

	/**
	 * Replaces shownSongs with every song whose title or summary contains the search text,
	 * ignoring case, sorted by title.
	 */
	private void filterSongs(String filter) {
		shownSongs = new ArrayList<Song>();
		if ((allSongs != null) && (allSongs.size() > 0)) {
			// Uppercasing both sides makes the match ignore case, so bos finds Bossa Nova; a null
			// title or summary would throw here.
			filter = filter.toUpperCase();
			for (Song song : allSongs) {
				String title = song.getTitle().toUpperCase();
				String summary = song.getSummary().toUpperCase();
				if (title.contains(filter) || summary.contains(filter)) {
					shownSongs.add(song);
				}
			}
			// Uses the same title order as loadArtistSongs, so search results and artist lists are
			// sorted alike.
			Collections.sort(shownSongs, new Comparator() {
				public int compare(Object o1, Object o2) {
					return compareSongs((Song) o1, (Song) o2);
				}

				public int compareSongs(Song o1, Song o2) {
					int result = 0;
					if ((o1 == null) || (o2 == null))
						return 0;
					try {
						result = o1.getTitle().compareToIgnoreCase(
								o2.getTitle());
					} catch (Exception ex) {
					}
					return result;
				}
			});
		}
	}

	/**
	 * Sorts lessonNames in place by title or by star count, following the saved choice of sort
	 * order.
	 */
	private void sortLessons() {
		Arrays.sort(lessonNames, new Comparator() {
			public int compare(Object o1, Object o2) {
				return compareLessons((String) o1, (String) o2);
			}

			public int compareLessons(String o1, String o2) {
				String[] l1 = o1.split(";");
				String[] l2 = o2.split(";");
				int index = 0;
				// Chooses the field of each title;stars entry: index 0 is the title, index 1 the
				// star count.
				if (Settings.isSortByStars()) {
					index = 1;
				}
				// Both fields are compared as text with case, in ascending order, so in star mode
				// A;2 sorts after B;1.
				return l1[index].compareTo(l2[index]);
			}
		});
	}
}
