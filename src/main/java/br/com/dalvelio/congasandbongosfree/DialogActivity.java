/*
 * Shows a fixed-width dialog in a full-screen window with a title, a list and edit and close
 * buttons, closing when the user touches outside its gray body. onCreate inflates the layout and
 * sizes the window, then stores the views in protected fields that code extending the class can
 * reach.
 */
package br.com.dalvelio.congasandbongosfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DialogActivity extends Activity {

	protected TextView titleText;
	protected Button closeButton;
	protected Button editButton;
	protected RelativeLayout transparentLayout;
	protected LinearLayout grayLayout;
	protected ListView listView;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog);
        
        // 410 density-independent pixels in screen pixels; at density 2.0 the window is 820 px
        // wide.
        float width = 410 * getResources().getDisplayMetrics().density;
        // WRAP_CONTENT is a negative flag value that survives the float round trip back to int, so
        // the height follows the content.
        float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        
        getWindow().setLayout((int)width, (int)height);
        
        titleText = (TextView) findViewById(R.id.textTitle);
        closeButton = (Button) findViewById(R.id.buttonClose);
        editButton = (Button) findViewById(R.id.buttonEdit);
        transparentLayout = (RelativeLayout) findViewById(R.id.transparentLayout);
        grayLayout = (LinearLayout) findViewById(R.id.grayLayout);
        listView = (ListView) findViewById(R.id.listView);
        
        closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
        
        transparentLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the transparent surround closes the dialog; returning false leaves
				// the event unconsumed.
				finish();
				return false;
			}
		});
        
        // Touches inside the dialog body must not reach the transparent layout behind it
        grayLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
    }
	
}
