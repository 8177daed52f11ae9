/*
 * Base activity that the app's screens extend to share a footer tab bar, a back button, preference
 * storage and small UI helpers. onCreate stores the default SharedPreferences, the subclass's
 * simple class name and the Resources in fields that the other methods read. Subclasses must
 * therefore call super.onCreate before footerBlock, getPref, PrefEdit or NoInternet. footerBlock
 * and the spans built by addClickablePart write preference keys such as pref__footer and loadUrl,
 * then start another activity, so the next screen can read the choice. dispatchTouchEvent runs on
 * every touch in any subclass and hides the keyboard when a tap ends outside a focused EditText.
 */
package com.jaltalin.ilpa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeIntents;

import java.util.Locale;

public abstract class ActivityHelper extends Activity
{
	
	/**
	 * Footer tab buttons. footerBlock assigns them, so they are null until it runs.
	 */
	public RadioButton footer__home,footer__audio,footer__video,footer__more;
	public Button back__btn;
	/**
	 * Simple class name of the running subclass. The footer handlers compare it with a target name
	 * so that the current screen is not started again.
	 */
	public String activityName=null;
	public Resources resource;
	/**
	 * Default shared preferences, set in onCreate and again in clearPref. Every get and put helper
	 * here reads this field.
	 */
	SharedPreferences preferences;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			// Subclasses may call setContentView again after super.onCreate, which replaces this
			// layout.
			setContentView(R.layout.act__advs);
			preferences = PreferenceManager.getDefaultSharedPreferences(this);
			activityName=this.getClass().getSimpleName();
			resource=getResources();
		}
		catch (Exception e)
		{
			// The exception is printed and swallowed, and the activity continues with whichever
			// fields were set before the failure.
			e.printStackTrace();
		}
	}
	/**
	 * Find the Current Activity Name
	 * @return
	 */
	public String getActivityName()
	{
		return  this.getClass().getSimpleName();
	}
	/**
	 * Footer Button Initation
	 */
	public void footerBlock()
	{
			// The lookups use the layout currently set, so call this after setContentView with a
			// layout that contains these ids.
			footer__home=(RadioButton)findViewById(R.id.rbo__home);
			footer__audio=(RadioButton)findViewById(R.id.rbo__audio);
			footer__video=(RadioButton)findViewById(R.id.rbo__video);
			footer__more=(RadioButton)findViewById(R.id.rbo__more);
			// Checks the tab saved in pref__footer. A missing key reads as "", which falls to the
			// else branch like any unknown value and checks Home.
			if (getPref("pref__footer").equals("footer__home"))
			{
				footer__home.setChecked(true);
		
			} 
			else if (getPref("pref__footer").equals("footer__audio"))
			{
				footer__audio.setChecked(true);
		
			}
			else if (getPref("pref__footer").equals("footer__video"))
			{
				footer__video.setChecked(true);
		
			}
			else if (getPref("pref__footer").equals("footer__more"))
			{
				footer__more.setChecked(true);
		
			}
			else
			{
				footer__home.setChecked(true);
			} 

			footer__home.setOnClickListener(new View.OnClickListener() {

				@Override
				
				public void onClick(View v)
				{
					// Tapping the current screen's tab does nothing. Otherwise the tab is saved
					// before the start, so the new activity's footerBlock checks the same tab.
					if (!activityName.equals("HomeActivity"))
					{
						PrefEdit("pref__footer", "footer__home");
						Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
						startActivity(intent);
					}
				}
			});
			footer__audio.setOnClickListener(new View.OnClickListener() {

				@Override
				
				public void onClick(View v) 
				{

					if (!activityName.equals("AudioActivity")) 
					{
						PrefEdit("pref__footer", "footer__audio");
						Intent intent = new Intent(getApplicationContext(), AudioActivity.class);
						startActivity(intent);
					}
				}
			});
			footer__video.setOnClickListener(new View.OnClickListener() {

				@Override
				
				public void onClick(View v)
				{

					if (!activityName.equals("VideoActivity"))
					{
						PrefEdit("pref__footer", "footer__video");
						Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
						startActivity(intent);
					}
				}
			});
			footer__more.setOnClickListener(new View.OnClickListener()
			{

				@Override
				
				public void onClick(View v)
				{
					if (!activityName.equals("MoreActivity"))
					{
						// Unlike the other tabs, More also sets loadUrl to tab4, the same value
						// that addClickablePart stores for choice 1.
						PrefEdit("loadUrl", "tab4");
						PrefEdit("pref__footer", "footer__more");
						Intent intent = new Intent(getApplicationContext(),MoreActivity.class);
						startActivity(intent);
					}
				}
			});
	}
	/**
	 * Header Button Initation
	 */
	public void headerBlock()
	{
			back__btn=(Button)findViewById(R.id.btn__back);
			back__btn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				
				public void onClick(View v) 
				{
					// Finishing returns to whatever activity is below this one on the back stack.
					finish();
				}
			});
	}
	/**
	 * Converting text with [bracketed] parts to Clickable Span Text
	 * @param str
	 * @param choice
	 * @return
	 */
	public SpannableStringBuilder addClickablePart(String str, final int choice) 
	{
		SpannableStringBuilder spanned = new SpannableStringBuilder(str);
		// Each pass marks one bracketed run, brackets included. For "Go [here] now", start is 3
		// and end is 7 + 1 = 8, so the span covers "[here]"; the next search starts after that ].
		int start=str.indexOf("[");
		while (start != -1) 
		{
			int end = str.indexOf("]", start) + 1;

			spanned.setSpan(new ClickableSpan() 
			{

				@Override
				
				public void onClick(View widget) 
				{
					// Choice 1 stores tab4 and choice 2 stores aweber under loadUrl. Any other
					// choice leaves loadUrl unchanged, and every choice then opens MoreActivity.
					if(choice==1)
					{
						PrefEdit("loadUrl", "tab4");
					}
					else if(choice==2)
					{
						PrefEdit("loadUrl", "aweber");
					}
					Intent intent = new Intent(getApplicationContext(),	MoreActivity.class);
					startActivity(intent);
				}

			}, start, end, 0);
			spanned.setSpan(new ForegroundColorSpan(Color.parseColor("#000066")),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			start = str.indexOf("[", end);
		}
		// The brackets are stripped only after all spans are placed, because those indexes were
		// computed on the unmodified str.
		return Clean(spanned,str);

	}
	/**
	 * Cleaning the TextView from Span Characters
	 * @param spanned
	 * @param str
	 * @return
	 */
	public SpannableStringBuilder Clean(SpannableStringBuilder spanned,String str)
	{
		// clean and spanned are the same builder, edited in place. TempStr gets the same
		// deletions, so its indexes stay valid in spanned: first every [ goes, then every ]. For
		// "Go [here] now", [ at 3 goes ("Go here] now"), then ] at 7, leaving "Go here now".
		SpannableStringBuilder clean = spanned;
		String TempStr=str;
		while(TempStr.contains("["))
		{
			clean= spanned.replace(TempStr.indexOf("["), TempStr.indexOf("[") + 1, "");
			TempStr=TempStr.replaceFirst("\\[","");
		}
		while(TempStr.contains("]"))
		{
			clean=  spanned.replace(TempStr.indexOf("]"), TempStr.indexOf("]") + 1, "");
			TempStr=TempStr.replaceFirst("\\]","");
		}
		return clean;

	}
	/**
	 * Localization
	 */
	public void localizationfun()
	{
		// Forces Turkish ("tr") as the default locale and on this activity's Resources, whatever
		// the device setting is.
		Locale locale = new Locale("tr");
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getResources().updateConfiguration(config, getResources()
				.getDisplayMetrics());

	}
	/**
	 * For Network Connection
	 * @return
	 */
	public boolean haveNetworkConnection() 
	{
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;
		// Returns true if any network with type name WIFI or MOBILE is connected. Other type names
		// are ignored.
		ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
	/**
	 * Generate the Toast Messages
	 * @param message
	 * @param choice
	 */
	public void DisplayToast(String message,int choice)
	{
		// Choice 2 shows a long toast; 1 and every other value show a short one.
		switch(choice)
		{
		case 1:
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
			break;
		default:
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			break;
		}

	}
	/**
	 * Clear Shared Data
	 */
	public void clearPref() 
	{
		// Reloads preferences from the application context, then removes every key, including
		// pref__footer and loadUrl.
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}
	/**
	 * Get String Shared Data
	 * @param strValue
	 * @return
	 */
	public String getPref(String strValue)
	{
		// A missing key returns "", so callers can call equals on the result without a null check.
		return preferences.getString(strValue, "");
	}
	/**
	 * Get Boolean Shared Data
	 * @param strValue
	 * @return
	 */
	public boolean getBoolPref(String strValue)
	{
		return preferences.getBoolean(strValue, false);
	}
	/**
	 * Put String Value
	 * @param Key
	 * @param value
	 */
	public void PrefEdit(String Key, String value) 
	{
		// commit writes synchronously, blocking the calling thread until the write finishes.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(Key, value);
		editor.commit();
	}
	/**
	 * Put Boolean Value
	 * @param Key
	 * @param value
	 */
	public void PrefBoolEdit(String Key, boolean value)
	{
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(Key, value);
		editor.commit();
	}
	/**
	 * Holds the result of the last isYoutubeInstalled call.
	 */
	private boolean isnstalled=false;
	/**
	 * Detect if Youtube is installed or not
	 * @return
	 */
	public boolean isYoutubeInstalled() 
	{
        // A non-null version name means the YouTube app is installed. Besides being returned, the
        // result is only printed to standard output.
        String installedVersionString = YouTubeIntents.getInstalledYouTubeVersionName(this);
        if (installedVersionString != null) 
		{
            String installedVersionMessage = String.format("youtube_currently_installed",installedVersionString);
            isnstalled=true;
            System.out.println(installedVersionMessage);
        }
        else
        {
        	isnstalled=false;
        	System.out.println("youtube_not_installed"); 	
        }
		return isnstalled;
	}

	/**
	 * No internet connection message
	 * @return
	 */
	public AlertDialog NoInternet() 
	{
		// The dialog is built but not shown, so the caller must call show(). It reads resource, so
		// onCreate must have run first; OK only dismisses it.
		AlertDialog msgbox = new AlertDialog.Builder(this)
				.setTitle(resource.getString(R.string.app_name))
				.setMessage(resource.getString(R.string.nointernet))
				.setIcon(R.drawable.alert)
				.setPositiveButton(resource.getString(R.string.ok),
						new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog,	int id) 
							{
								dialog.dismiss();
							}
						}).create();
		return msgbox;
	}
	/**
	 * Hiding softinput keyboard
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
	    // Focus is captured before dispatch because the touch itself may move focus; the EditText
	    // check uses the earlier focus.
	    View view = getCurrentFocus();
	    boolean ret = super.dispatchTouchEvent(ev);
	    if (view instanceof EditText) 
	    {
	        View w = getCurrentFocus();
	        int scrcoords[] = new int[2];
	        w.getLocationOnScreen(scrcoords);
	        // Converts the raw screen point into the same frame as getLeft and getRight. For
	        // example, with the field at screen x 100, left 20 and right 220, a raw x of 350 gives
	        // 270, which is outside.
	        float x = ev.getRawX() + w.getLeft() - scrcoords[0];
	        float y = ev.getRawY() + w.getTop() - scrcoords[1];

	        // The keyboard is hidden only on finger-up outside the field's bounds. ret is returned
	        // unchanged, so normal touch handling still happens.
	        if (ev.getAction() == MotionEvent.ACTION_UP && (x < w.getLeft() || x >= w.getRight() || y < w.getTop() || y > w.getBottom()) ) 
	        { 
	            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
	        }
	    }
	    return ret;
	}
	
}
