/*
 * Builds package data from a Kotlin Metadata annotation: a non-empty d1 array is parsed with d2
 * and read through PackageReaders, while an empty one skips parsing.
 */
package unnamed;

import java.util.Objects;

import kotlin.Metadata;

public final class MetadataLoader extends MetadataBase {
	public MetadataLoader(Metadata annotation) {
		super();
		String[] data1 = annotation.d1();
		String[] bytes = data1.length == 0 ? null : data1;
		if(bytes != null) {
			LetterTile pair = MetadataParser.parse(bytes, annotation.d2());
			ClassData nameResolver = (ClassData)pair.first;
			PackageData packageData = (PackageData)pair.second;
			// True when the annotation's metadata version compares below 1.4.0.
			boolean isPreRelease = new MetadataVersion(annotation.mv()).compare(new MetadataVersion(1, 4, 0)) < 0;
			packageData.getClass();
			nameResolver.getClass();
			PackageReaders.read(packageData, new PackageReadContext(nameResolver, new TypeTableView(Objects.requireNonNull(packageData.typeTable)), RequirementTables.DEFAULT, isPreRelease, null, 48));
		}

		new MetadataVersion(annotation.mv());
		annotation.xi();
	}

	public MetadataLoader() {
	}
}
