/*
 * Shows a toast-like dialog with one message string and one image. Both are passed as resource ids
 * to the constructor and resolved through the stored context in onCreate.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

public class ToastDialog extends Dialog
{

	@BindView( R.id.textViewMessage )

	public TextView textViewMessage;

	@BindView( R.id.imageViewMessage )

	public ImageView imageViewMessage;

	/**
	 * Must name a string resource; getString throws Resources.NotFoundException for an id that
	 * does not exist.
	 */
	public int messageResId;

	/**
	 * Must name a drawable resource; an unknown id makes the lookup in onCreate throw.
	 */
	public int imageResId;

	public final Context context;

	public ToastDialog( Context context, int messageResId, int imageResId )
	{

		super( context );

		this.context = context;
		this.messageResId = messageResId;
		this.imageResId = imageResId;

	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{

		super.onCreate( savedInstanceState );

		setContentView( R.layout.layout_custom_toast );

		ButterKnife.bind( this, getWindow().getDecorView() );

		textViewMessage.setText( context.getResources().getString( messageResId ) );

		imageViewMessage.setImageDrawable( context.getResources().getDrawable( imageResId ) );

	}

}
