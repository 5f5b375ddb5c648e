/*
 * Reads every row of tbldata into memory as word and xml pairs when the view is created, then
 * shows the words in a list. Typing scrolls the list to the first word that starts with the typed
 * text. Tapping a row hides the keyboard and passes that row's word and xml to the listener set
 * through setListener. The database helper and cursor opened in onCreateView are closed in
 * onDestroy.
 */
package com.ixtalio.dictek;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.actionbarsherlock.app.SherlockFragment;

import java.util.ArrayList;

public class WordFragment extends SherlockFragment implements AdapterView.OnItemClickListener {
	/**
	 * Stays null until setListener is called, and row clicks made while it is null are ignored.
	 */
	private OnItemClickListener listener;
	
	private DatabaseHelper dbHelper;
	private Cursor cursor;
	ArrayList<WordItem> words;
	/**
	 * Holds the last matched position. When nothing matches, the old value is kept, so the list
	 * stays where it was.
	 */
	int selectedIndex = 0;
	EditText searchWord;
	ListView wordList;
	InputMethodManager inputMethodManager;
	
	public WordFragment() {
	
    }
	
	public final void setListener(OnItemClickListener listener) {
	    this.listener = listener;
	 }
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
    }
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.word_view, container, false);
        ButterKnife.inject(this, root);
        
        dbHelper = new DatabaseHelper(getActivity());
 		// Column 0 is read as the word and column 1 as its xml. An empty table leaves words empty,
 		// and the list then shows no rows.
 		cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM tbldata", null);
 		words = new ArrayList<WordItem>();
 		if (cursor.moveToFirst()) {
 			do {
 				WordItem item = new WordItem();
 				item.word  = cursor.getString(0);
 				item.xml 	= cursor.getString(1);
 				words.add(item);
 				
 			} while (cursor.moveToNext());
 		}
 		
        // The adapter reads words through this fragment, so every count, row and click position
        // refers to the same list.
        WordAdapter adapter = new WordAdapter(this);
		wordList.setAdapter(adapter);
		wordList.setOnItemClickListener(this);
		
		inputMethodManager = (InputMethodManager)  getActivity().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// setCompoundDrawables only draws a drawable that has bounds, which is why the bounds are
		// set to the icon's own size first.
		Drawable drawable = getResources().getDrawable(R.drawable.abs__ic_clear_holo_light);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		searchWord.setCompoundDrawables(null, null, drawable, null);
		searchWord.addTextChangedListener(new TextWatcher() {

		    @Override
		    public void afterTextChanged(Editable editable) {
		    	
		    	String text = searchWord.getText().toString();
		    
		    	// A linear, case-sensitive prefix scan from the top. With words able, about, bake:
		    	// typing "ab" selects 0, "bak" selects 2, and "x" matches nothing, leaving 2.
		    	// Empty text matches the first word, because every string starts with "", so
		    	// clearing the field scrolls back to the top.
		    	for(int i=0; i<words.size();i++){
		    		WordItem item = words.get(i);
		    		if(item.word.startsWith(text)){
		    			selectedIndex =i;
		    			break;
		    		}
		    		
		    	}
		    	wordList.setSelection(selectedIndex);
		    	
		    }

		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {}
		});
		
		searchWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {

	        @Override
	        public void onFocusChange(View v, boolean hasFocus) {
	            if (!hasFocus) {
	            	// Hides the keyboard when the field loses focus.
	            	inputMethodManager.hideSoftInputFromWindow(searchWord.getWindowToken(), 0);
	            }
	        }
	    });
		
		searchWord.setOnTouchListener(new View.OnTouchListener() {

		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		    	// a tap released over the clear icon on the right edge empties the field
		    	if(event.getAction() == MotionEvent.ACTION_UP && event.getX() > v.getWidth() - 50) {
		    		EditText edit = (EditText) v;	    		
	    			edit.setText("");
	    		}
		    	// Returning false lets the EditText still handle the touch itself, placing the
		    	// cursor and taking focus. A tap within 50 pixels of the right edge is treated as
		    	// a tap on the clear icon.
		    	return false;
		    }
		});
		
        return root;
    }
	
	
	 @Override
	  	public void onDestroy() {
	      	super.onDestroy();
	      	// Releases the cursor and database that onCreateView opened.
	      	cursor.close();
	        dbHelper.close();
	      }

	 /**
	  * One table row: the word shown in the list and the xml passed on when that word is picked.
	  */
	 class WordItem{
	    	public String word;
	    	public String xml;
	 }
	    
	class WordAdapter extends BaseAdapter{
		TextView wordText;
		
		private WordFragment wfragment;
		
	    WordAdapter(WordFragment fragment){
			this.wfragment = fragment;
		}
		
		private WordItem getWordItem(int index){
			
			return wfragment.words.get(index);
			
		}
		@Override
		public int getCount() {
			return wfragment.words.size();
		}
		
		@Override
		public Object getItem(int position) {
			return getWordItem(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// Recycled rows are reused, and a new row is inflated without a parent only when none
			// is handed in.
			if(view == null){
				view = LayoutInflater.from(wfragment.getActivity().getApplicationContext()).inflate(R.layout.word_row, null);
			}
			// The adapter has a single wordText field rather than a holder per row, so it must be
			// rebound to this row's view before each setText.
			ButterKnife.inject(this, view);
			wordText.setText(getWordItem(position).word);
			return view;
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Row positions match indexes into words one for one, because the adapter serves words in
		// order.
		WordItem item = words.get(position);
		inputMethodManager.hideSoftInputFromWindow(searchWord.getWindowToken(), 0);
				
		if (listener != null) {
	    	listener.onWordSelected(item.word, item.xml);
	        }
	}

	/**
	 * Implemented by the host activity to receive the selected word and its xml.
	 */
	public static interface OnItemClickListener {
		public void onWordSelected(String word, String xml);
	}
	
	@Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
       
    }
	
}
