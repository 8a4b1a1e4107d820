/*
 * Navigation arguments for the template creator screen, holding one required string,
 * projectItemEntityId, in a map. fromBundle validates the value and copies it from the incoming
 * Bundle. equals, hashCode and toString all read it through getProjectItemEntityId.
 */
package app.template.convert;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class TemplateCreatorFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public TemplateCreatorFragmentArgs() {
    }

    public static TemplateCreatorFragmentArgs fromBundle(Bundle bundle) {
        TemplateCreatorFragmentArgs templateCreatorFragmentArgs = new TemplateCreatorFragmentArgs();
        // Sets the class loader before any read, so the Bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(TemplateCreatorFragmentArgs.class.getClassLoader());
        // A missing key and a present key holding null are separate errors, each thrown as
        // IllegalArgumentException.
        if (!bundle.containsKey("projectItemEntityId")) {
            throw new IllegalArgumentException("Required argument \"projectItemEntityId\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("projectItemEntityId");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"projectItemEntityId\" is marked as non-null but was passed a null value.");
        }
        templateCreatorFragmentArgs.arguments.put("projectItemEntityId", string);
        return templateCreatorFragmentArgs;
    }

    public String getProjectItemEntityId() {
        // Returns null for an instance made with the public no-argument constructor, since nothing
        // is put in the map then.
        return (String) this.arguments.get("projectItemEntityId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TemplateCreatorFragmentArgs templateCreatorFragmentArgs = (TemplateCreatorFragmentArgs) obj;
        // Two instances differ if only one has the key, even when both values would read as null.
        if (this.arguments.containsKey("projectItemEntityId") != templateCreatorFragmentArgs.arguments.containsKey("projectItemEntityId")) {
            return false;
        }
        return getProjectItemEntityId() == null ? templateCreatorFragmentArgs.getProjectItemEntityId() == null : getProjectItemEntityId().equals(templateCreatorFragmentArgs.getProjectItemEntityId());
    }

    public int hashCode() {
        // For example, no value gives 31 and a value v gives 31 + v.hashCode(), which agrees with
        // equals.
        return 31 + (getProjectItemEntityId() != null ? getProjectItemEntityId().hashCode() : 0);
    }

    public String toString() {
        return "TemplateCreatorFragmentArgs{projectItemEntityId=" + getProjectItemEntityId() + "}";
    }
}
