/*
 * Plain mutable holder filled by ResponseParser, shown by the pager and list, with id left at 0.
 */
package mitaVel.ChickenRecipes.mitaVel;

/**
 * One recipe record as downloaded and stored in data_table.
 */
public class DataRecord {
	public int id;
	public String name, description, date, webLink;
}
