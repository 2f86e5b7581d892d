/*
 * Shows a one-button information dialog. onCreate reads the header, body text, button label and
 * click listener from public fields on the first show(), so they must be set before the dialog is
 * shown.
 */
package com.braratro.ondemandonduty.utilities.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braratro.ondemandonduty.R;

public class InformationDialog extends Dialog
{

	@BindView( R.id.dialog_header )
	public TextView dialogHeader;

	@BindView( R.id.dialog_top )
	public TextView dialogTop;

	@BindView( R.id.button_yes )
	public TextView buttonYes;

	public View.OnClickListener yesClickListener;

	public String headerText;

	public String yesText;

	public String topText;

	public InformationDialog( Context context )
	{

		super( context );

	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{

		super.onCreate( savedInstanceState );

		// The layout must be inflated first, since the bind call below looks up these ids in it.
		setContentView( R.layout.dialog_one_button );

		ButterKnife.bind( this, getWindow().getDecorView() );

		dialogHeader.setText( headerText );

		dialogTop.setText( topText );

		buttonYes.setText( yesText );

		// Nothing here dismisses the dialog; the button does only what yesClickListener does.
		buttonYes.setOnClickListener( yesClickListener );

	}

}
