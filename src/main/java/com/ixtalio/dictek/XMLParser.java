/*
 * Reads the XML in one pull-parser pass, tracking the open element's name and emitting an Item for
 * each non-whitespace text run seen while a name is set.
 */
package com.ixtalio.dictek;

import android.util.Log;
import android.util.Xml;

import com.ixtalio.dictek.model.Item;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a word's XML into one Item per element that holds text, in document order: the
 * element's name as the tag and its text as the value.
 */
public class XMLParser {

	public static List<Item> parse(String xml) {
		List<Item> items = new ArrayList<Item>();
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			String tag = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = parser.getName();
				} else if (event == XmlPullParser.END_TAG) {
					// For <a>x<b>y</b>z</a> this gives a:x and b:y, while z is dropped because the
					// end tag of b clears the name.
					tag = null;
				} else if (event == XmlPullParser.TEXT && tag != null && !parser.isWhitespace()) {
					Item item = new Item();
					item.setTag(tag);
					item.setValue(parser.getText());
					items.add(item);
				}
			}
		} catch (XmlPullParserException | IOException e) {
			// Items parsed before the error are still returned.
			Log.e("XMLParser", "Bad definition XML", e);
		}
		return items;
	}
}
