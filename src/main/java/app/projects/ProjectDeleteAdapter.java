package app.projects;

import o1.b0_2;
import o1.i0_2;

public final class ProjectDeleteAdapter extends i0_2 {
    public ProjectDeleteAdapter(b0_2 b0_2) {
        super(b0_2);
    }

    @Override
    public final String c() {
        // Its one placeholder is the projectId that deleteProject binds.
        return "DELETE FROM project WHERE projectId = ?";
    }
}
