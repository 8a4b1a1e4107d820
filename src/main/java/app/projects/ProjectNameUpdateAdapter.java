package app.projects;

import o1.b0_2;
import o1.i0_2;

public final class ProjectNameUpdateAdapter extends i0_2 {
    public ProjectNameUpdateAdapter(b0_2 b0_2) {
        super(b0_2);
    }

    @Override
    public final String c() {
        // Only the name is changed, and updatedAt keeps its stored value.
        return "UPDATE project SET projectName=? WHERE projectId = ?";
    }
}
