#!/bin/bash
# eliminarRecursivo.sh <carpeta> <archivo o patron>
cd "$1" || exit 1
rm -rf $2
