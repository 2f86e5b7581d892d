/*
 * Shows a two-button yes/no dialog. The caller puts its texts, click listeners, No-button
 * visibility and optional address in public fields, and onCreate copies them into the layout once,
 * on the first show(). Changing a field after that does not update the views.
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

public class ConfirmationDialog extends Dialog
{

	@BindView( R.id.dialog_header )
	public TextView dialogHeader;

	@BindView( R.id.dialog_top )
	public TextView dialogTop;

	@BindView( R.id.dialog_address )
	public TextView dialogAddress;

	@BindView( R.id.button_yes )
	public TextView buttonYes;

	@BindView( R.id.button_no )
	public TextView buttonNo;

	public View.OnClickListener yesClickListener;

	public View.OnClickListener noClickListener;

	public String headerText;

	public String topText;

	public String yesText;

	public String noText;

	/**
	 * Passed straight to setVisibility. Left at 0 it equals View.VISIBLE, so the No button shows
	 * unless the caller sets View.GONE or View.INVISIBLE.
	 */
	public int buttonNoVisibility;

	public String addressText;

	public boolean showAddress = false;

	public ConfirmationDialog( Context context )
	{

		super( context );

	}

	@Override
	public void onCreate( Bundle savedInstanceState )
	{

		super.onCreate( savedInstanceState );

		setContentView( R.layout.dialog_two_button );

		// Binding has to come after setContentView, because the lookups search the decor view for
		// ids that exist only once the layout is inflated.
		ButterKnife.bind( this, getWindow().getDecorView() );

		dialogHeader.setText( headerText );

		dialogTop.setText( topText );

		buttonYes.setText( yesText );

		buttonNo.setText( noText );

		buttonYes.setOnClickListener( yesClickListener );

		buttonNo.setOnClickListener( noClickListener );

		buttonNo.setVisibility( buttonNoVisibility );

		// When this is false the address view is not touched, so it keeps whatever visibility the
		// layout gives it.
		if ( showAddress )
		{

			dialogAddress.setVisibility( View.VISIBLE );

			dialogAddress.setText( addressText );

		}

	}

}
