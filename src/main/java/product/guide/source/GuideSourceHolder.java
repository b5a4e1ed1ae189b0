/*
 * Holds one GuideDataSource per instance, plus a static current holder.
 */
package product.guide.source;

public class GuideSourceHolder {

    public static GuideSourceHolder current;

    public GuideDataSource dataSource = new GuideDataSource();
}
