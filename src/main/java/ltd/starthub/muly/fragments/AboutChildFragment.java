/*
 * Builds the data for an about screen and returns it from r1: a first group with the app name,
 * launcher icon and a fixed version entry, then a support group with website, email and phone
 * entries read from string resources. Each support entry is built only when its resource string is
 * non-empty, so an empty resource drops that row, and with all three empty the support group is
 * still added with no entries. The app group is added to the page before the support group.
 */
package ltd.starthub.muly.fragments;

import android.content.Context;
import android.text.TextUtils;

import app.main.core.listeners2.EmailClickListener;
import app.main.core.listeners2.PhoneClickListener;
import app.main.core.listeners2.WebsiteClickListener;

import com.usg.gmate.R;

import f.g.a.d.d_2;

public class AboutChildFragment extends f.g.a.a {

    @Override
    public f.g.a.e.b r1(Context ctx) {
        // support
        f.g.a.e.a.b contacts = new f.g.a.e.a.b();
        contacts.a = R.string.support_label;
        // Each contact entry gets its icon, label, shown text and a click listener built with the
        // same value, so the text displayed and the target opened always match.
        String value = getString(R.string.support_website);
        if (!TextUtils.isEmpty(value)) {
            f.g.a.d.a.b itemBuilder = new f.g.a.d.a.b();
            itemBuilder.b(R.drawable.ic_about_website);
            itemBuilder.d(R.string.website_label);
            itemBuilder.c(value);
            itemBuilder.a = new WebsiteClickListener(this, value);
            f.g.a.d.a item = itemBuilder.a();
            contacts.b.add(item);
        }
        value = getString(R.string.support_email);
        if (!TextUtils.isEmpty(value)) {
            f.g.a.d.a.b itemBuilder = new f.g.a.d.a.b();
            itemBuilder.b(R.drawable.ic_about_email);
            itemBuilder.d(R.string.email_label);
            itemBuilder.c(value);
            itemBuilder.a = new EmailClickListener(this, value);
            f.g.a.d.a item = itemBuilder.a();
            contacts.b.add(item);
        }
        value = getString(R.string.support_phone);
        if (!TextUtils.isEmpty(value)) {
            f.g.a.d.a.b itemBuilder = new f.g.a.d.a.b();
            itemBuilder.b(R.drawable.ic_about_phone);
            itemBuilder.d(R.string.phone_label);
            itemBuilder.c(value);
            itemBuilder.a = new PhoneClickListener(this, value);
            f.g.a.d.a item = itemBuilder.a();
            contacts.b.add(item);
        }
        // build content
        f.g.a.e.b.b_2 page = new f.g.a.e.b.b_2();
        // self
        f.g.a.e.a.b self = new f.g.a.e.a.b();
        d_2.b appBuilder = new d_2.b();
        appBuilder.a = R.string.app_name;
        appBuilder.b = R.mipmap.ic_launcher;
        d_2 appItem = new d_2(appBuilder, null);
        self.b.add(appItem);
        f.g.a.d.a.b versionBuilder = new f.g.a.d.a.b();
        versionBuilder.d(R.string.version_label);
        // The version text is this literal, not read from the installed package, so it changes
        // only when this line does.
        versionBuilder.c = "3.01";
        versionBuilder.b(R.drawable.ic_about_version);
        f.g.a.d.a versionItem = versionBuilder.a();
        self.b.add(versionItem);
        f.g.a.e.a selfCard = new f.g.a.e.a(self, null);
        page.a.add(selfCard);
        f.g.a.e.a contactsCard = new f.g.a.e.a(contacts, null);
        page.a.add(contactsCard);
        return new f.g.a.e.b(page, null);
    }
}
