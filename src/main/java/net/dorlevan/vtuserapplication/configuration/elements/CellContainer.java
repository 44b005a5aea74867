/*
 * Indexed, read-only access to ConfigurationVisualItemVTCell entries and their count.
 */
package net.dorlevan.vtuserapplication.configuration.elements;

public abstract interface CellContainer
{
  public abstract ConfigurationVisualItemVTCell getCell(int index);
  
  public abstract int getCellsCount();
}
