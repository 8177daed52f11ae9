/*
 * Screen that fills a ViewStub with one of two layouts, chosen by the "type" preference that the
 * caller stores before starting it. The value "about" inflates the about layout unchanged. Any
 * other value inflates the terms layout, and SetTextBasedontype sets its title and description.
 */
package com.jaltalin.ilpa;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.TextView.BufferType;

public class AddViewStub extends ActivityHelper
{
	/**
	 * Root of the inflated stub layout. SetTextBasedontype finds its text views here, so it must
	 * be set first.
	 */
	private View inflated;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act__advs);
			// footerBlock and headerBlock find the footer and back button in the layout set just
			// above.
			footerBlock();
			headerBlock();
			ViewStub stub = (ViewStub) findViewById(R.id.vscontainer);
			//if its About Activity
			if(getPref("type").equals("about"))
			{
				stub.setLayoutResource(R.layout.lay__about);
				inflated = stub.inflate();
			}
			//otherwise
			else
			{
				stub.setLayoutResource(R.layout.lay__terms);
				inflated = stub.inflate();
				SetTextBasedontype(getPref("type"));
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	/**
	 * Layout Type based on the Etxt Views in the Layout class
	 * @param strType
	 */
	private void SetTextBasedontype(String strType)
	{
		// Each type is tested separately. An unmatched type, including "" for a missing key, keeps
		// the layout's own texts.
		TextView texttitle=(TextView)inflated.findViewById(R.id.text__title);
		TextView textdesc=(TextView)inflated.findViewById(R.id.text__desc);
		//Terms and Disclaimer 
		if(strType.equals("terms"))
		{
			texttitle.setText(getResources().getString(R.string.str__terms_dis_title));
			textdesc.setText(getResources().getString(R.string.str__terms_dis_desc));
			texttitle.setGravity(Gravity.CENTER);
		}
		//if its Quick Tips
		if(strType.equals("qtips"))
		{
			texttitle.setText(getResources().getString(R.string.str__quick_tips_title));
			texttitle.setGravity(Gravity.CENTER);
			String text=getResources().getString(R.string.str__quick_tips_desc);
			// LinkMovementMethod lets the bracketed ClickableSpans receive taps. Choice 2 makes
			// them store aweber under loadUrl before opening MoreActivity.
			textdesc.setMovementMethod(LinkMovementMethod.getInstance());
			textdesc.setText(addClickablePart(text, 2),BufferType.SPANNABLE);
		}
		//if its Audio Relaxion Question & Answer
		if(strType.equals("audio__imp"))
		{
			texttitle.setText(getResources().getString(R.string.str__audio_relax_que1));
			texttitle.setGravity(Gravity.LEFT);
			textdesc.setText(getResources().getString(R.string.str__audio_relax_que1_ans));
		}
		//if its How to Use Question & Answer
		if(strType.equals("audio__use"))
		{
			texttitle.setText(getResources().getString(R.string.str__audio_relax_que2));
			texttitle.setGravity(Gravity.LEFT);
			textdesc.setText(getResources().getString(R.string.str__audio_relax_que2_ans));
		}
	}
}
