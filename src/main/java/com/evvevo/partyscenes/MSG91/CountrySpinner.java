package com.evvevo.partyscenes.MSG91;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A spinner of the world's countries by display name; it reports the ISO code of the country
 * that is picked to its CountryIsoSelectedListeners.
 */
public class CountrySpinner extends Spinner {
    private final List<String> isoCodes = new ArrayList<>();
    private final List<CountryIsoSelectedListener> listeners = new ArrayList<>();

    public interface CountryIsoSelectedListener {
        void onCountryIsoSelected(String selectedIso);
    }

    public CountrySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String defaultCountryName) {
        final List<String> names = new ArrayList<>();
        List<Locale> countries = new ArrayList<>();
        for (String iso : Locale.getISOCountries()) {
            countries.add(new Locale("", iso));
        }
        Collections.sort(countries, (a, b) -> a.getDisplayCountry().compareTo(b.getDisplayCountry()));
        for (Locale country : countries) {
            names.add(country.getDisplayCountry());
            isoCodes.add(country.getCountry());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        int selected = names.indexOf(defaultCountryName);
        if (selected >= 0) {
            setSelection(selected);
        }
        setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                for (CountryIsoSelectedListener listener : listeners) {
                    listener.onCountryIsoSelected(isoCodes.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void addCountryIsoSelectedListener(CountryIsoSelectedListener listener) {
        listeners.add(listener);
    }
}
