// Stand-in for a play-services-measurement internal value type (not public in the served library);
// app/database/BindingHolder passes it through without reading it.
package v5;

public class p_2 {
}
