/*
 * Stand-in for the bullhead Android-Equalizer's EqualizerFragment (not served), with the members the app
 * calls: a slider per band of android.media.audiofx.Equalizer on the given audio session, in the accent colour,
 * starting flat (0 dB).
 */
package com.bullhead.equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Shows only a label and a slider for each band. It has none of the preset list or the bass-boost
 * and virtualizer knobs that the library's fragment offers.
 */
public class EqualizerFragment extends Fragment {
    private int accentColor;
    private int audioSessionId;
    private Equalizer equalizer;

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout bands = new LinearLayout(requireContext());
        bands.setOrientation(LinearLayout.VERTICAL);
        equalizer = new Equalizer(0, audioSessionId);
        equalizer.setEnabled(true);
        short min = equalizer.getBandLevelRange()[0];
        short max = equalizer.getBandLevelRange()[1];
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            TextView label = new TextView(requireContext());
            label.setText(equalizer.getCenterFreq(band) / 1000 + " Hz");
            SeekBar level = new SeekBar(requireContext());
            level.setMax(max - min);
            level.setProgress(-min);
            level.setProgressTintList(ColorStateList.valueOf(accentColor));
            final short which = band;
            level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    equalizer.setBandLevel(which, (short) (progress + min));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            bands.addView(label);
            bands.addView(level);
        }
        return bands;
    }

    @Override
    public void onDestroyView() {
        equalizer.release();
        super.onDestroyView();
    }

    public static class Builder {
        private int accentColor;
        private int audioSessionId;

        public Builder setAccentColor(int color) {
            accentColor = color;
            return this;
        }

        public Builder setAudioSessionId(int sessionId) {
            audioSessionId = sessionId;
            return this;
        }

        public EqualizerFragment build() {
            EqualizerFragment fragment = new EqualizerFragment();
            fragment.accentColor = accentColor;
            fragment.audioSessionId = audioSessionId;
            return fragment;
        }
    }
}
