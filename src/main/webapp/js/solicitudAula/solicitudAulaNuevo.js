/* Solicitud de aulas, paso 2: el responsable, los administradores y el equipo docente. */

/* Abren la busqueda de personas; set_documento pone la persona elegida donde se pidio. */
function sbmtBusquedaResponsableNuevo(pagina) {
	document.forms['solicitudAula'].solicitudAulaIdentificadorBusqueda.value = 'Responsable';
	cargarContenidoYAbrirModal('divActualizarBusquedaPersona', pagina, 'modalBuscarPersona');
}

function sbmtBusquedaAdministradorNuevo(pagina) {
	document.forms['solicitudAula'].solicitudAulaIdentificadorBusqueda.value = 'Administrador';
	cargarContenidoYAbrirModal('divActualizarBusquedaPersona', pagina, 'modalBuscarPersona');
}

function sbmtBusquedaEquipoDocenteNuevo(pagina) {
	document.forms['solicitudAula'].solicitudAulaIdentificadorBusqueda.value = 'Docente';
	cargarContenidoYAbrirModal('divActualizarBusquedaPersona', pagina, 'modalBuscarPersona');
}

/* La persona elegida en la busqueda (quienBusca=CreacionAula). */
function set_documento(apellido, nombre, tipoDoc, nroDoc, email) {
	var f = document.forms['solicitudAula'];
	var destino = f.solicitudAulaIdentificadorBusqueda.value;
	if (destino == 'Responsable') {
		f.apellido.value = apellido;
		f.nombres.value = nombre;
		f.tipo_doc.value = tipoDoc;
		f.nroDoc.value = nroDoc;
		f.email.value = email;
		$('#nombresResponsable').text(nombre + ', ' + apellido);
		$('#nroDocResponsable').text(tipoDoc + ': ' + nroDoc);
		$('#divDocenteResponsable').show();
		$('#AgregarPersonaResponsable').text('Modificar Responsable');
		return;
	}
	for (var i = 0; f['apellido' + i]; i++)
		if (f['apellido' + i].value != '' && f['nroDoc' + i].value == nroDoc) {
			alert('La persona ya fue agregada.');
			return;
		}
	/* la primera fila libre de la tabla pedida */
	var ocultos = destino == 'Administrador' ? 'AdministradoresOcultos' : 'DocentesOcultos';
	var libre = $(f).find("input[name='" + ocultos + "']").filter(function() {
		return f['apellido' + this.value].value == '';
	}).first().val();
	if (libre === undefined) {
		alert('No se pueden agregar mas personas.');
		return;
	}
	f['apellido' + libre].value = apellido;
	f['nombres' + libre].value = nombre;
	f['tipo_doc' + libre].value = tipoDoc;
	f['nroDoc' + libre].value = nroDoc;
	f['SeleccionAntNue' + libre].value = 'Nuevo';
	$('#nombresEquipo' + libre).text(nombre + ' ' + apellido);
	$('#nroDocEquipo' + libre).text(tipoDoc + '  ' + nroDoc);
	$('#docente' + libre).show();
	$(destino == 'Administrador' ? '#tablaAdministradores' : '#tablaDocentesNuevos').show();
}

/* Quita una persona del equipo: su fila se oculta y no se envia. */
function eliminarAdministrador(indice) {
	document.forms['solicitudAula']['apellido' + indice].value = '';
	$('#docente' + indice).hide();
}

function eliminarDocenteExistente(indice) {
	eliminarAdministrador(indice);
}

function eliminarDocenteDelEquipoNuevo(indice) {
	eliminarAdministrador(indice);
}
